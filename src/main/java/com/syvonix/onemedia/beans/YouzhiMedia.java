/*
 * Holds sixteen string fields for one media entry, each with a plain getter and setter and nothing
 * else: there is only the implicit constructor, and the class has no validation, equals or
 * toString, so every field starts null and keeps whatever a setter stores.
 */
package com.syvonix.onemedia.beans;

/** 
 * 优质媒体的封装item类 
 */
public class YouzhiMedia
{
	  private String media_type;
	  /**
	   * A String rather than a date type, so ordering by it is lexical unless the caller parses
	   * it.
	   */
	  private String create_time;
	  private String bref;
	  /**
	   * Both id and user_id are kept; the class does not relate them, so neither is filled from
	   * the other.
	   */
	  private String id;
	  private String image_url;
	  private String level;
	  private String media_name;
	  private String gender;
	  private String qr_code_url;
	  /**
	   * Stored as a String; parse it before comparing or summing, since the class does no
	   * conversion.
	   */
	  private String read_num;
	  private String region;
	  private String user_id;
	  private String openid;
	  private String trade;
	  private String label;

	  public String getBref()
	  {
	    return this.bref;
	  }

	  public String getCreate_time() {
	    return this.create_time;
	  }

	  public String getGender() {
	    return this.gender;
	  }

	  public String getId() {
	    return this.id;
	  }

	  public String getImage_url() {
	    return this.image_url;
	  }

	  public String getLabel() {
	    return this.label;
	  }

	  public String getLevel() {
	    return this.level;
	  }

	  public String getMedia_name() {
	    return this.media_name;
	  }

	  public String getMedia_type() {
	    return this.media_type;
	  }

	  public String getOpenid() {
	    return this.openid;
	  }

	  public String getQr_code_url() {
	    return this.qr_code_url;
	  }

	  public String getRead_num() {
	    return this.read_num;
	  }

	  public String getRegion() {
	    return this.region;
	  }

	  public String getTrade() {
	    return this.trade;
	  }

	  public String getUser_id() {
	    return this.user_id;
	  }

	  public void setBref(String bref) {
	    this.bref = bref;
	  }

	  public void setCreate_time(String create_time) {
	    this.create_time = create_time;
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

	  public void setLevel(String level) {
	    this.level = level;
	  }

	  public void setMedia_name(String media_name) {
	    this.media_name = media_name;
	  }

	  public void setMedia_type(String media_type) {
	    this.media_type = media_type;
	  }

	  public void setOpenid(String openid) {
	    this.openid = openid;
	  }

	  public void setQr_code_url(String qr_code_url) {
	    this.qr_code_url = qr_code_url;
	  }

	  public void setRead_num(String read_num) {
	    this.read_num = read_num;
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
	  /**
	   * Declared after the accessors but behaves like the other fields; it starts null like all of
	   * them.
	   */
	  private String showType;
	  
	  /**
	   * Returns null until setShowType has been called.
	   */
	  public String getShowType()
	  {
	    return this.showType;
	  }

	  public void setShowType(String showType)
	  {
	    this.showType = showType;
	  }
}
