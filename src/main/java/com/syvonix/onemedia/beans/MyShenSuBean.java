/*
 * Holds fourteen string fields for one record; eight can be set through the constructor and all of
 * them through setters. Two appeal ids are stored separately: getAppealid/setAppealid use
 * appealid, while getAppeal_id/setAppeal_id use appeal_id, so writing one never updates the other.
 * Fields are declared in two groups with accessors interleaved, which has no effect on behaviour.
 */
package com.syvonix.onemedia.beans;

public class MyShenSuBean {
	private String spread_id;
	private String start_time;
	private String end_time;
	private String order_status;
	private String ad_type;
	private String appealid;
	private String name;
	private String ad_title;
	private String ad_id;
	private String logo_url;
	private String big_logo;
	public String getFeedback_num() {
		return feedback_num;
	}
	public String getIs_deal() {
		return is_deal;
	}
	public String getAd_id() {
		return ad_id;
	}
	public String getLogo_url() {
		return logo_url;
	}
	public String getBig_logo() {
		return big_logo;
	}
	public String getAppeal_id() {
		return appeal_id;
	}
	private String appeal_id;
	private String feedback_num;
	private String is_deal;
	
	
/**
 * Leaves all fourteen fields null. Java provides no default constructor once the eight-argument
 * one exists, so this one is needed.
 */
public MyShenSuBean() {
}

/**
 * Fills only the first eight fields, all Strings, so argument order is not type-checked. ad_id,
 * logo_url, big_logo, appeal_id, feedback_num and is_deal stay null until their setters run.
 */
public MyShenSuBean(String spread_id, String start_time, String end_time, String order_status, String ad_type, String appealid, String name, String ad_title) {
	super();
	this.spread_id = spread_id;
	this.start_time = start_time;
	this.end_time = end_time;
	this.order_status = order_status;
	this.ad_type = ad_type;
	this.appealid = appealid;
	this.name = name;
	this.ad_title = ad_title;
}

public String getSpread_id() {
	return spread_id;
}

public String getStart_time() {
	return start_time;
}

public String getEnd_time() {
	return end_time;
}

public String getOrder_status() {
	return order_status;
}

public String getAd_type() {
	return ad_type;
}

public String getAppealid() {
	return appealid;
}

public String getName() {
	return name;
}

public String getAd_title() {
	return ad_title;
}

public void setSpread_id(String spread_id) {
	this.spread_id = spread_id;
}

public void setStart_time(String start_time) {
	this.start_time = start_time;
}

public void setEnd_time(String end_time) {
	this.end_time = end_time;
}

public void setOrder_status(String order_status) {
	this.order_status = order_status;
}

public void setAd_type(String ad_type) {
	this.ad_type = ad_type;
}

public void setAppealid(String appealid) {
	this.appealid = appealid;
}

public void setName(String name) {
	this.name = name;
}

public void setAd_title(String ad_title) {
	this.ad_title = ad_title;
}

@Override
public String toString() {
	return "MyShenSuBean [spread_id=" + spread_id + ", start_time=" + start_time + ", end_time=" + end_time + ", order_status=" + order_status + ", ad_type=" + ad_type + ", appeal_id=" + appealid + ", name=" + name
			+ ", ad_title=" + ad_title + "]";
}

public void setAd_id(String ad_id) {
	this.ad_id = ad_id;
}

public void setLogo_url(String logo_url) {
	this.logo_url = logo_url;
}

public void setBig_logo(String big_logo) {
	this.big_logo = big_logo;
}

public void setFeedback_num(String feedback_num) {
	this.feedback_num = feedback_num;
}

public void setIs_deal(String is_deal) {
	this.is_deal = is_deal;
}

public void setAppeal_id(String appeal_id) {
	this.appeal_id = appeal_id;
}


}
