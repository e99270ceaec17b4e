/*
 * Holds one history order entry with its image, media name, title, price, status and creation
 * time. All fields use plain accessors with no checks.
 */
package com.syvonix.onemedia.beans;

/**
 * @ClassName: HistBean
 * @Description: 历史bean
 */
public class HistBean {
	private String			image_url;											// ": "/download/wy/9rFja7I2S3Y0KqR0UvtxB5shPDZtvHT7JoE1d0Yh.jpg",
	/**
	 * A long, since millisecond values like the sample's exceed int's maximum of 2,147,483,647.
	 */
	private long				create_time;										// ": 1430780122000,
	/**
	 * An int here, while order_status in MediaOrderBean is a String; compare each accordingly.
	 */
	private int				order_status;										// ": 2,
	private String			order_id;											// ": "1807",
	private String			media_name;
	/**
	 * The price stays text with its two decimals; parse it before arithmetic.
	 */
	private String			price;												// ": "100.00",
	private String			title;												// ": "1市"

	public long getCreate_time() {
		return create_time;
	}

	public String getImage_url() {
		return image_url;
	}

	public String getMedia_name() {
		return media_name;
	}

	public String getOrder_id() {
		return order_id;
	}

	public int getOrder_status() {
		return order_status;
	}

	public String getPrice() {
		return price;
	}

	public String getTitle() {
		return title;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public void setMedia_name(String media_name) {
		this.media_name = media_name;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setOrder_status(int order_status) {
		this.order_status = order_status;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
