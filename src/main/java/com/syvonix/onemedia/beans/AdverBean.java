/*
 * Holds one advertiser order record as plain mutable state. Each field has a getter and a setter
 * with no checks or conversion, so the ints read 0 and the strings null until set, and whoever
 * fills the object decides every value.
 */
package com.syvonix.onemedia.beans;

/**
 * @ClassName: AdverBean
 * @Description: 我是广告主：广告订单
 */
public class AdverBean {
	private String			ad_title;   //"title": "你没有广告",
	private int				ad_type;    //"ad_type": 3,
	/**
	 * Budget stays a string, so a value with two decimals keeps them exactly; parse it before
	 * doing arithmetic.
	 */
	private String			budget;     //"budget": "233.00",
	/**
	 * Start and end times are plain strings at minute precision; nothing here checks that
	 * start_time comes before end_time.
	 */
	private String			end_time;   //"end_time": "2015-04-26 16:58",
	private int				id;       //"id": 3,
	private String			label;    //"label": "女,江浙沪",
	private String			logo_url; //"logo_url": "/assets/web01/download/pro1/no1.jpg",
	private String			name;     //"name"
	/**
	 * An int that reads 0 until set, so 0 cannot tell an unset status apart from a real status 0.
	 */
	private int   		order_status;//"order_status"
	private String			spread_platform;//"spread_platform": "新颖的app广告",
	/**
	 * Typed String even though the sample shows a number, unlike ad_type, which is an int.
	 */
	private String			spread_type;   //"spread_type": 1,
	private String			start_time;     //"start_time": "2015-04-25 16:58",
	private String			trade;          //"trade": "服务",
	
	public String getAd_title() {
		return ad_title;
	}
	public int getAd_type() {
		return ad_type;
	}
	public String getBudget() {
		return budget;
	}
	public String getEnd_time() {
		return end_time;
	}
	public int getId() {
		return id;
	}
	public String getLabel() {
		return label;
	}
	public String getLogo_url() {
		return logo_url;
	}
	public String getName() {
		return name;
	}
	public int getOrder_status() {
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
	public void setAd_type(int ad_type) {
		this.ad_type = ad_type;
	}
	public void setBudget(String budget) {
		this.budget = budget;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setLogo_url(String logo_url) {
		this.logo_url = logo_url;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOrder_status(int order_status) {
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
