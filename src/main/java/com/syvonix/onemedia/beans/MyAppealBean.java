/*
 * Carries one record's media, order, title, price, time and image data as plain strings, set
 * either by the constructor or field by field. No value is parsed or checked: price and
 * create_time stay text, so any numeric or date handling falls to the caller.
 */
package com.syvonix.onemedia.beans;

public class MyAppealBean {
	private String media_id;
	private String media_name;
	private String title;
	private String price;
	private String create_time;
	private String image_url;
	private String order_id;
	/**
	 * Java adds no default constructor once another is declared, so this one keeps new
	 * MyAppealBean() available, with every field starting null.
	 */
	public MyAppealBean() {
		super();
	}
	/**
	 * All seven parameters are Strings, so arguments passed in the wrong order still compile and
	 * land in the wrong fields.
	 */
	public MyAppealBean(String media_id, String media_name, String title,
			String price, String create_time, String image_url,
			String order_id) {
		super();
		this.media_id = media_id;
		this.media_name = media_name;
		this.title = title;
		this.price = price;
		this.create_time = create_time;
		this.image_url = image_url;
		this.order_id = order_id;
	}
	public String getCreate_time() {
		return create_time;
	}
	public String getImage_url() {
		return image_url;
	}
	public String getMedia_id() {
		return media_id;
	}
	public String getMedia_name() {
		return media_name;
	}
	public String getOrder_id() {
		return order_id;
	}
	public String getPrice() {
		return price;
	}
	public String getTitle() {
		return title;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}
	public void setMedia_id(String media_id) {
		this.media_id = media_id;
	}
	public void setMedia_name(String media_name) {
		this.media_name = media_name;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	@Override
	public String toString() {
		return "MyAppealBean [media_id=" + media_id + ", media_name="
				+ media_name + ", title=" + title + ", price=" + price
				+ ", create_time=" + create_time + ", image_url=" + image_url
				+ ", order_id=" + order_id + "]";
	}

	
}
