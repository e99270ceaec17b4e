/*
 * Holds twelve string fields for one record that joins order data (statuses, prices, times, order
 * id) with ad data (id, name, logo, type, title), exposed through plain getters and setters. The
 * only constructor is Java's default one, so a bean starts empty and is filled by setters; unset
 * fields read as null.
 */
package com.syvonix.onemedia.beans;

public class MyRecAdBean {
	/**
	 * spread_order_status and order_status are two independent strings, and setting one leaves the
	 * other unchanged.
	 */
	private String spread_order_status;
	/**
	 * change_price is kept beside price as a separate text value; nothing here computes one from
	 * the other.
	 */
	private String change_price;
	private String order_status;
	private String start_time;
	private String order_id;
	private String end_time;
	private String price;


	private String id;
	private String name;
	private String logo_url;
	private String ad_type;
	private String ad_title;
	
	public String getSpread_order_status() {
		return spread_order_status;
	}
	public String getChange_price() {
		return change_price;
	}
	public String getOrder_status() {
		return order_status;
	}
	public String getStart_time() {
		return start_time;
	}
	public String getOrder_id() {
		return order_id;
	}
	public String getEnd_time() {
		return end_time;
	}
	public String getPrice() {
		return price;
	}
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getLogo_url() {
		return logo_url;
	}
	public String getAd_type() {
		return ad_type;
	}
	public String getAd_title() {
		return ad_title;
	}
	public void setSpread_order_status(String spread_order_status) {
		this.spread_order_status = spread_order_status;
	}
	public void setChange_price(String change_price) {
		this.change_price = change_price;
	}
	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setLogo_url(String logo_url) {
		this.logo_url = logo_url;
	}
	public void setAd_type(String ad_type) {
		this.ad_type = ad_type;
	}
	public void setAd_title(String ad_title) {
		this.ad_title = ad_title;
	}
	
}
