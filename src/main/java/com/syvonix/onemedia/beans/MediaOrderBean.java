/*
 * Holds one media-side order as fourteen String fields with plain getters and setters and no
 * logic. Ids, types and status stay as text, and unset fields are null.
 */
package com.syvonix.onemedia.beans;

/**
 * @ClassName: MediaOrderBean
 * @Description: 订单bean
 */
public class MediaOrderBean {
	/**
	 * ad_title and title are separate fields; getTitle never falls back to ad_title.
	 */
	private String			ad_title;        //": "容易忘"
	private String			ad_type;         //": 1,
	private String			end_time;        //": "2015-04-09 11:39",
	/**
	 * A count as text; run Integer.parseInt on it before adding or comparing by size.
	 */
	private String			feedback_num;    //": "0",
	/**
	 * A path string stored as given; nothing here checks what it points to.
	 */
	private String			image_url;       //": "/download/wy/openfire_v_3_7_0-20141117154615.tar.gz",
	/**
	 * media_id and order_id are separate and unlinked; setting one leaves the other unchanged.
	 */
	private String			media_id;        //": "213",
	private String			media_name;
	private String			media_type;      //": "7",
	private String			name;            //": "测试 1188",
	private String			order_id;        //": "970",
	/**
	 * A String here but an int in HistBean, so moving a status between the two beans needs
	 * Integer.parseInt or String.valueOf.
	 */
	private String			order_status;    //": 1,
	private String			spread_type;     //": "1",
	/**
	 * Neither time is parsed here, and nothing checks that start_time comes before end_time.
	 */
	private String			start_time;      //": "2015-04-26 11:39",
	private String			title;           //": "标题1"

	public String getAd_title() {
		return ad_title;
	}

	public String getAd_type() {
		return ad_type;
	}

	public String getEnd_time() {
		return end_time;
	}

	public String getFeedback_num() {
		return feedback_num;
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

	public String getMedia_type() {
		return media_type;
	}

	public String getName() {
		return name;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getOrder_status() {
		return order_status;
	}

	public String getSpread_type() {
		return spread_type;
	}

	public String getStart_time() {
		return start_time;
	}

	public String getTitle() {
		return title;
	}

	public void setAd_title(String ad_title) {
		this.ad_title = ad_title;
	}

	public void setAd_type(String ad_type) {
		this.ad_type = ad_type;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setFeedback_num(String feedback_num) {
		this.feedback_num = feedback_num;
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

	public void setMedia_type(String media_type) {
		this.media_type = media_type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}

	public void setSpread_type(String spread_type) {
		this.spread_type = spread_type;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
