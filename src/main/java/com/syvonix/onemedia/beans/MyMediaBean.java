/*
 * Describes one media item with user_id and appeal_id references in fourteen fields, all Strings
 * except the int level. It has a no-argument constructor, an all-field constructor, plain
 * accessors and a toString that lists every field. id and media_id are kept as separate fields,
 * and nothing here ties them together or checks any value.
 */
package com.syvonix.onemedia.beans;

public class MyMediaBean {
	
	private String media_name;
	private String id;
	private String trade;
	private String brief;
	private String user_id;
	private String region;
	private String image_url;
	private int level;
	private String qr_code_url;
	private String media_type;
	private String gender;
	private String label;
	private String appeal_id;
	private String media_id;
	
	
	/**
	 * Leaves every String null and level 0. It is needed because declaring the full constructor
	 * removes Java's default one.
	 */
	public MyMediaBean() {
		super();
	}


	

	/**
	 * Parameter order differs from field declaration order, starting with brief, trade, gender.
	 * Thirteen of the fourteen parameters are Strings, so a misplaced argument compiles and
	 * silently fills the wrong field; only level, the fifth, is type-checked as an int.
	 */
	public MyMediaBean(String brief, String trade, String gender,
			String user_id, int level, String media_type, String image_url,
			String id, String media_name, String label, String region,
			String qr_code_url, String appeal_id, String media_id) {
		super();
		this.brief = brief;
		this.trade = trade;
		this.gender = gender;
		this.user_id = user_id;
		this.level = level;
		this.media_type = media_type;
		this.image_url = image_url;
		this.id = id;
		this.media_name = media_name;
		this.label = label;
		this.region = region;
		this.qr_code_url = qr_code_url;
		this.appeal_id = appeal_id;
		this.media_id = media_id;
	}




	public String getAppeal_id() {
		return appeal_id;
	}




	public String getBrief() {
		return brief;
	}




	public String getGender() {
		return gender;
	}




	public String getId() {
		return id;
	}




	public String getImage_url() {
		return image_url;
	}




	public String getLabel() {
		return label;
	}




	/**
	 * Returns 0 when never set, which cannot be told apart from a real level of 0.
	 */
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




	public String getQr_code_url() {
		return qr_code_url;
	}




	public String getRegion() {
		return region;
	}




	public String getTrade() {
		return trade;
	}




	public String getUser_id() {
		return user_id;
	}




	public void setAppeal_id(String appeal_id) {
		this.appeal_id = appeal_id;
	}




	public void setBrief(String brief) {
		this.brief = brief;
	}




	public void setGender(String gender) {
		this.gender = gender;
	}




	public void setId(String id) {
		this.id = id;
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




	public void setQr_code_url(String qr_code_url) {
		this.qr_code_url = qr_code_url;
	}




	public void setRegion(String region) {
		this.region = region;
	}




	public void setTrade(String trade) {
		this.trade = trade;
	}




	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}




	@Override
	public String toString() {
		return "MyMediaBean [brief=" + brief + ", trade=" + trade + ", gender="
				+ gender + ", user_id=" + user_id + ", level=" + level
				+ ", media_type=" + media_type + ", image_url=" + image_url
				+ ", id=" + id + ", media_name=" + media_name + ", label="
				+ label + ", region=" + region + ", qr_code_url=" + qr_code_url
				+ ", appeal_id=" + appeal_id + ", media_id=" + media_id + "]";
	}

	
	
	
}
