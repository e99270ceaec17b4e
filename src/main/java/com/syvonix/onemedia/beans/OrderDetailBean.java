/*
 * Holds fourteen fields for one order's details, covering media, order, price, feedback count and
 * image data, with plain accessors and only Java's default constructor. Every field is a String
 * except create_time, a long, which reads as 0 when never set while the rest read as null.
 */
package com.syvonix.onemedia.beans;

public class OrderDetailBean {
	private String title;
	private String price;
	private String media_name;
	private String gender;
	private String trade;
	/**
	 * A long here, unlike the String create_time in MyAppealBean and RecMediaBean, so copying
	 * between them needs a conversion such as String.valueOf.
	 */
	private long create_time;
	private String qr_code_url;
	private String label;
	/**
	 * level is a String here, while MediaPubBean, MyMediaBean and RecMediaBean store it as an int,
	 * so moving the value across needs parsing.
	 */
	private String level;
	private String region;
	private String media_id;
	private String order_id;
	private String feedback_num;
	private String image_url;
	public long getCreate_time() {
		return create_time;
	}
	public String getFeedback_num() {
		return feedback_num;
	}
	public String getGender() {
		return gender;
	}
	public String getImage_url() {
		return image_url;
	}
	public String getLabel() {
		return label;
	}
	public String getLevel() {
		return level;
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
	public String getQr_code_url() {
		return qr_code_url;
	}
	public String getRegion() {
		return region;
	}
	public String getTitle() {
		return title;
	}
	public String getTrade() {
		return trade;
	}
	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}
	public void setFeedback_num(String feedback_num) {
		this.feedback_num = feedback_num;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setLevel(String level) {
		this.level = level;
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
	public void setQr_code_url(String qr_code_url) {
		this.qr_code_url = qr_code_url;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTrade(String trade) {
		this.trade = trade;
	}
}
