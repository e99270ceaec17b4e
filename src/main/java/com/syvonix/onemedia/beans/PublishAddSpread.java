/*
 * Gathers twenty-one string fields describing one spread to publish: title, type, trade, label,
 * platform, budget, start and end time, several requirement fields, a contact phone, a company id
 * and image links. It has only getters and setters, declared in alphabetical order while the
 * fields follow another order. Nothing is validated, combined or converted, and each unset field
 * reads as null.
 */
package com.syvonix.onemedia.beans;

public class PublishAddSpread {
	private String trade;
	private String spread_platform;
	private String image_url;
	private String name;
	/**
	 * funsNumber_req mixes camel case with an underscore, so its accessors are getFunsNumber_req
	 * and setFunsNumber_req and the bean property name is funsNumber_req.
	 */
	private String funsNumber_req;
	/**
	 * phone is stored as given, with no format check.
	 */
	private String phone;
	private String ad_type;
	private String other_req;
	private String label;
	private String start_time;
	/**
	 * budget, like start_time and end_time, is text, so any numeric or date checks fall to whoever
	 * fills or reads the bean.
	 */
	private String budget;
	private String spread_type;
	private String ad_title;
	private String screenshot_req;
	/**
	 * id_card_image_url and image_text_url are link fields separate from image_url; each has its
	 * own accessor pair, and none is derived from another.
	 */
	private String id_card_image_url;
	private String praise_req;
	private String image_text_url;
	private String media_req;
	private String region_req;
	/**
	 * company_id is a plain string like the rest; nothing here checks it against any other field.
	 */
	private String company_id;
	private String end_time;
	
	public String getAd_title() {
		return ad_title;
	}
	public String getAd_type() {
		return ad_type;
	}
	public String getBudget() {
		return budget;
	}
	public String getCompany_id() {
		return company_id;
	}
	public String getEnd_time() {
		return end_time;
	}
	public String getFunsNumber_req() {
		return funsNumber_req;
	}
	public String getId_card_image_url() {
		return id_card_image_url;
	}
	public String getImage_text_url() {
		return image_text_url;
	}
	public String getImage_url() {
		return image_url;
	}
	public String getLabel() {
		return label;
	}
	public String getMedia_req() {
		return media_req;
	}
	public String getName() {
		return name;
	}
	public String getOther_req() {
		return other_req;
	}
	public String getPhone() {
		return phone;
	}
	public String getPraise_req() {
		return praise_req;
	}
	public String getRegion_req() {
		return region_req;
	}
	public String getScreenshot_req() {
		return screenshot_req;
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
	public void setCompany_id(String company_id) {
		this.company_id = company_id;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public void setFunsNumber_req(String funsNumber_req) {
		this.funsNumber_req = funsNumber_req;
	}
	public void setId_card_image_url(String id_card_image_url) {
		this.id_card_image_url = id_card_image_url;
	}
	public void setImage_text_url(String image_text_url) {
		this.image_text_url = image_text_url;
	}
	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setMedia_req(String media_req) {
		this.media_req = media_req;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOther_req(String other_req) {
		this.other_req = other_req;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPraise_req(String praise_req) {
		this.praise_req = praise_req;
	}
	public void setRegion_req(String region_req) {
		this.region_req = region_req;
	}
	public void setScreenshot_req(String screenshot_req) {
		this.screenshot_req = screenshot_req;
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
