/*
 * Holds one media entry with its price, region and order details as plain fields and accessors.
 * Every value except level is a String, so numbers such as price or order_status arrive and leave
 * as text, and unset fields are null.
 */
package com.syvonix.onemedia.beans;

/**
 * 介绍: (能发)
 */

public class MediaCanBean {
	/**
	 * change_price and price are separate strings; nothing here relates them or computes one from
	 * the other.
	 */
	private String	change_price;
	/**
	 * create_time is text with seconds, unlike the minute-precision times in the order beans, so
	 * any parser needs a matching pattern.
	 */
	private String	create_time;//": "2015-04-13 20:44:55",
	private String	gender;//": "1",
	private String	image_url;//": "/images/def_logo_s.jpg",
	private String	label;//": "男,厦门市",
	/**
	 * The only int field, so it reads 0 until set, while all the others default to null.
	 */
	private int level;//等级
	private String	media_id;//": 1,
	private String	media_name;//": "ad媒体",
	private String	media_type;//": "1",
	/**
	 * A String though the sample shows a number; compare it as text.
	 */
	private String	order_id;//": 245,
	/**
	 * Status is text, so a check like equals("0") works, but == 0 will not compile.
	 */
	private String	order_status;//": 0,
	private String	price;//": 100,
	private String	price_id;//": 1,
	private String qr_code_url;//": "二维码地址",
	/**
	 * Region keeps both parts in one string as given; nothing here splits it.
	 */
	private String	region;//": "北京市 北京市",
	private String	title;
	private String	trade;//": "内容媒体/自媒体"

	public String getChange_price() {
		return change_price;
	}
	public String getCreate_time() {
		return create_time;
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
	public int getLevel() {
		return level;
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
	public String getOrder_id() {
		return order_id;
	}
	public String getOrder_status() {
		return order_status;
	}
	public String getPrice() {
		return price;
	}
	public String getPrice_id() {
		return price_id;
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
	public void setChange_price(String change_price) {
		this.change_price = change_price;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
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
	public void setLevel(int level) {
		this.level = level;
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
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setPrice_id(String price_id) {
		this.price_id = price_id;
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
