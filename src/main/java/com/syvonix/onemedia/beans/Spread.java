/*
 * Holds one record of sixteen string fields, each with a getter and setter, plus a full
 * constructor and a toString; nothing is parsed or checked, so every value, null included, is
 * stored and returned exactly as given.
 */
package com.syvonix.onemedia.beans;

public class Spread 
{
  private String ad_type;
  /**
   * Kept as a String like the times and budget below, so any caller that needs a number or a date
   * must parse it first.
   */
  private String media_count;
  private String renqi;
  private String spread_type;
  private String end_time;
  private String label;
  private String ad_title;
  private String start_time;
  private String order_status;
  private String trade;
  private String name;
  private String id;
  private String xiadan;
  private String spread_platform;
  private String budget;
  /**
   * Set only through setLogo_url: the full constructor leaves it null and toString does not print
   * it.
   */
  private String logo_url;


/**
 * Prints the other fifteen fields in declaration order; a null field appears as the text null.
 */
@Override
  public String toString() {
	return "Spread [ad_type=" + ad_type + ", media_count=" + media_count
			+ ", renqi=" + renqi + ", spread_type=" + spread_type
			+ ", end_time=" + end_time + ", label=" + label + ", ad_title="
			+ ad_title + ", start_time=" + start_time + ", order_status="
			+ order_status + ", trade=" + trade + ", name=" + name + ", id="
			+ id + ", xiadan=" + xiadan + ", spread_platform="
			+ spread_platform + ", budget=" + budget + "]";
}


/**
 * Every field starts null until a setter or the full constructor assigns it.
 */
public Spread() {
	super();
}


/**
 * Takes the fields in declaration order without logo_url; every parameter is a String, so swapping
 * two arguments still compiles and fills the wrong fields.
 */
public Spread(String ad_type, String media_count, String renqi,
		String spread_type, String end_time, String label, String ad_title,
		String start_time, String order_status, String trade, String name,
		String id, String xiadan, String spread_platform, String budget) {
	super();
	this.ad_type = ad_type;
	this.media_count = media_count;
	this.renqi = renqi;
	this.spread_type = spread_type;
	this.end_time = end_time;
	this.label = label;
	this.ad_title = ad_title;
	this.start_time = start_time;
	this.order_status = order_status;
	this.trade = trade;
	this.name = name;
	this.id = id;
	this.xiadan = xiadan;
	this.spread_platform = spread_platform;
	this.budget = budget;
}


public String getAd_type() {
	return ad_type;
}


public void setAd_type(String ad_type) {
	this.ad_type = ad_type;
}


public String getMedia_count() {
	return media_count;
}


public void setMedia_count(String media_count) {
	this.media_count = media_count;
}


public String getRenqi() {
	return renqi;
}


public void setRenqi(String renqi) {
	this.renqi = renqi;
}


public String getSpread_type() {
	return spread_type;
}


public void setSpread_type(String spread_type) {
	this.spread_type = spread_type;
}


public String getEnd_time() {
	return end_time;
}


public void setEnd_time(String end_time) {
	this.end_time = end_time;
}


public String getLabel() {
	return label;
}


public void setLabel(String label) {
	this.label = label;
}


public String getAd_title() {
	return ad_title;
}


public void setAd_title(String ad_title) {
	this.ad_title = ad_title;
}


public String getStart_time() {
	return start_time;
}


public void setStart_time(String start_time) {
	this.start_time = start_time;
}


public String getOrder_status() {
	return order_status;
}


public void setOrder_status(String order_status) {
	this.order_status = order_status;
}


public String getTrade() {
	return trade;
}


public void setTrade(String trade) {
	this.trade = trade;
}


public String getName() {
	return name;
}


public void setName(String name) {
	this.name = name;
}


public String getId() {
	return id;
}


public void setId(String id) {
	this.id = id;
}


public String getXiadan() {
	return xiadan;
}


public void setXiadan(String xiadan) {
	this.xiadan = xiadan;
}


public String getSpread_platform() {
	return spread_platform;
}


public void setSpread_platform(String spread_platform) {
	this.spread_platform = spread_platform;
}


public String getBudget() {
	return budget;
}


public void setBudget(String budget) {
	this.budget = budget;
}


/**
 * Returns null unless setLogo_url has been called, since no constructor assigns it.
 */
public String getLogo_url() {
	return logo_url;
}


public void setLogo_url(String logo_url) {
	this.logo_url = logo_url;
}

}
