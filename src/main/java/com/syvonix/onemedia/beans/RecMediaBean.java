/*
 * Holds nineteen fields for one media entry tied to an order, combining media description (name,
 * type, level, region, label, images) with order data (ids, prices, status, time). Only level and
 * order_status are ints, both 0 until set; the other seventeen are Strings that start null. The
 * only constructor is Java's default one, and there is no logic besides the accessors.
 */
package com.syvonix.onemedia.beans;

public class RecMediaBean {
	private int level;
	/**
	 * ishave is stored and returned as given; nothing here interprets its text.
	 */
	private String ishave;
	private String create_time;
	private String order_id;
	private String price;
	private String gender;
	private String qr_code_url;
	/**
	 * order_status is an int here but a String in MyFaBuBean, MyRecAdBean and MyShenSuBean.
	 * Copying between them needs String.valueOf or Integer.parseInt, and the latter throws on null
	 * or non-numeric text.
	 */
	private int order_status;
	/**
	 * change_price and price are independent strings, and price_id is a third separate field; none
	 * is computed from another.
	 */
	private String change_price;
	private String media_id;
	/**
	 * appeal_id sits beside media_id and order_id, with no link between them checked here.
	 */
	private String appeal_id;
	private String media_type;
	private String label;
	private String price_id;
	private String image_url;
	private String media_name;
	private String title;
	private String trade;
	private String region;
	public int getLevel() {
		return level;
	}
	public String getIshave() {
		return ishave;
	}
	public String getCreate_time() {
		return create_time;
	}
	public String getOrder_id() {
		return order_id;
	}
	public String getPrice() {
		return price;
	}
	public String getGender() {
		return gender;
	}
	public String getQr_code_url() {
		return qr_code_url;
	}
	public int getOrder_status() {
		return order_status;
	}
	public String getChange_price() {
		return change_price;
	}
	public String getMedia_id() {
		return media_id;
	}
	public String getAppeal_id() {
		return appeal_id;
	}
	public String getMedia_type() {
		return media_type;
	}
	public String getLabel() {
		return label;
	}
	public String getPrice_id() {
		return price_id;
	}
	public String getImage_url() {
		return image_url;
	}
	public String getMedia_name() {
		return media_name;
	}
	public String getTitle() {
		return title;
	}
	public String getTrade() {
		return trade;
	}
	public String getRegion() {
		return region;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setIshave(String ishave) {
		this.ishave = ishave;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setQr_code_url(String qr_code_url) {
		this.qr_code_url = qr_code_url;
	}
	public void setOrder_status(int order_status) {
		this.order_status = order_status;
	}
	public void setChange_price(String change_price) {
		this.change_price = change_price;
	}
	public void setMedia_id(String media_id) {
		this.media_id = media_id;
	}
	public void setAppeal_id(String appeal_id) {
		this.appeal_id = appeal_id;
	}
	public void setMedia_type(String media_type) {
		this.media_type = media_type;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setPrice_id(String price_id) {
		this.price_id = price_id;
	}
	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}
	public void setMedia_name(String media_name) {
		this.media_name = media_name;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTrade(String trade) {
		this.trade = trade;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	
	
}
