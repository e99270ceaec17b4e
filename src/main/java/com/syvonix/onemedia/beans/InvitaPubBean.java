/*
 * Holds an advertiser order in the invited or published stage, with every field as a String,
 * including id, counts and status. Nothing is parsed or validated. A caller that branches on
 * order_status compares text such as "5" or "6", and a field that was never set stays null.
 */
package com.syvonix.onemedia.beans;

/**
 * @ClassName:  InvitaPubBean 
 * @Description:  订单状态为：5. 已邀约，6. 已发布；得到bean
 */
public class InvitaPubBean {
	private String ad_title;//":"广告",
	private String ad_type;//":6,
	/**
	 * Kept as text so the decimals are not changed; parse it before doing arithmetic.
	 */
	private String budget;//": "766600.00"
	
	private String end_time;//": "2015-04-23 12:09"
	private String id;//": 56,
	private String label;//": "男,江苏",
	/**
	 * A count held as text; convert it with Integer.parseInt before comparing, since "10" sorts
	 * before "9" as a string.
	 */
	private String media_preselected_count;//": 1,
	/**
	 * Typed String though the sample holds a number; no conversion happens here.
	 */
	private String name;//": 1,
	private String order_status;//": 5,
	private String spread_platform;//": "邀约测试",
	private String spread_type;//": 1,
	/**
	 * start_time and end_time are independent strings; no ordering between them is checked.
	 */
	private String start_time;//": "2015-04-26 12:09",
	private String trade;//": "美容美体
	
	public String getAd_title() {
		return ad_title;
	}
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
