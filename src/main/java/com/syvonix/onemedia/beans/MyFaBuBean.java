/*
 * Stores fifteen string fields for one record, covering platform, time range, logo, title, counts,
 * status, type, budget and trade, with one getter and setter each and no other logic. Counts,
 * budget and times are all Strings, so parsing them is left to callers. Fields start null and stay
 * so until set.
 */
package com.syvonix.onemedia.beans;

public class MyFaBuBean {
	private String spread_platform;
	private String start_time;
	private String end_time;
	private String logo_url;
	private String ad_title;
	private String id;
	private String name;
	private String label;
	private String media_count;
	public String getAd_title() {
		return ad_title;
	}
	/**
	 * Reads ad_type, which is declared further down; Java resolves fields at class scope, so the
	 * order of fields and methods does not matter here.
	 */
	public String getAd_type() {
		return ad_type;
	}
	public String getBudget() {
		return budget;
	}
	public String getEnd_time() {
		return end_time;
	}
	public String getId() {
		return id;
	}
	public String getLabel() {
		return label;
	}
	public String getLogo_url() {
		return logo_url;
	}
	/**
	 * media_count is text, so it must be parsed before comparing it numerically with
	 * media_preselected_count; comparing the strings directly orders "10" before "9".
	 */
	public String getMedia_count() {
		return media_count;
	}
	public String getMedia_preselected_count() {
		return media_preselected_count;
	}
	public String getName() {
		return name;
	}
	public String getOrder_status() {
		return order_status;
	}
	public String getSpread_platform() {
		return spread_platform;
	}
	public String getSpread_type() {
		return spread_type;
	}
	public String getStart_time() {
		return start_time;
	}
	public String getTrade() {
		return trade;
	}
	/**
	 * These six fields are declared after the getters that read them, and moving them would not
	 * change behaviour.
	 */
	private String media_preselected_count;
	private String order_status;
	private String ad_type;
	private String budget;
	private String spread_type;
	private String trade;
	
	public void setAd_title(String ad_title) {
		this.ad_title = ad_title;
	}
	public void setAd_type(String ad_type) {
		this.ad_type = ad_type;
	}
	public void setBudget(String budget) {
		this.budget = budget;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setLogo_url(String logo_url) {
		this.logo_url = logo_url;
	}
	public void setMedia_count(String media_count) {
		this.media_count = media_count;
	}
	public void setMedia_preselected_count(String media_preselected_count) {
		this.media_preselected_count = media_preselected_count;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}
	public void setSpread_platform(String spread_platform) {
		this.spread_platform = spread_platform;
	}
	public void setSpread_type(String spread_type) {
		this.spread_type = spread_type;
	}
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	public void setTrade(String trade) {
		this.trade = trade;
	}
	
	
}
