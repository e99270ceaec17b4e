/*
 * Holds one media entry's descriptive data as a mutable bean with no logic. Each private field is
 * reached only through its own getter and setter, which store and return the value unchanged.
 * Nothing is validated, so unset String fields read as null and level reads as 0.
 */
package com.syvonix.onemedia.beans;

public class MediaPubBean {

	private String trade;
	private String id;
	/**
	 * The only int field here, so callers cannot tell an unset level from a real 0.
	 */
	private int level;
	private String brief;
	private String label;
	private String region;
	private String gender;
	private String media_name;
	private String ishave;
	/**
	 * Accessor names copy the underscore field names, so bean introspection sees a property named
	 * qr_code_url.
	 */
	private String qr_code_url;
	private String image_url;
	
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
	public String getIshave() {
		return ishave;
	}
	public String getLabel() {
		return label;
	}
	public int getLevel() {
		return level;
	}
	public String getMedia_name() {
		return media_name;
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
	public void setIshave(String ishave) {
		this.ishave = ishave;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setMedia_name(String media_name) {
		this.media_name = media_name;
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
	
	
}
