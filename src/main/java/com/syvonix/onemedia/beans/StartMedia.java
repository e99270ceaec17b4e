/*
 * Holds ten string fields for one media entry, each with a getter and setter and no other logic;
 * with only the implicit no-argument constructor, an instance starts with every field null and is
 * filled through setters.
 */
package com.syvonix.onemedia.beans;

/**
 * 明星媒体字段的封装类
 */
public class StartMedia
{
	  private String image_url;
	  private String level;
	  private String article_url;
	  private String media_name;
	  private String title;
	  private String subtitle;
	  private String characteristic;
	  /**
	   * A String, not a number, so sorting or summing read counts needs parsing first; empty or
	   * non-numeric values pass through unchanged.
	   */
	  private String read_num;
	  /**
	   * No equals or hashCode is defined, so two instances with the same media_id stay distinct in
	   * collections.
	   */
	  private String media_id;
	  private String media_type;
	  
	  public String getImage_url() {
		return image_url;
	}
	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getArticle_url() {
		return article_url;
	}
	public void setArticle_url(String article_url) {
		this.article_url = article_url;
	}
	public String getMedia_name() {
		return media_name;
	}
	public void setMedia_name(String media_name) {
		this.media_name = media_name;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public String getCharacteristic() {
		return characteristic;
	}
	public void setCharacteristic(String characteristic) {
		this.characteristic = characteristic;
	}
	public String getRead_num() {
		return read_num;
	}
	public void setRead_num(String read_num) {
		this.read_num = read_num;
	}
	public String getMedia_id() {
		return media_id;
	}
	public void setMedia_id(String media_id) {
		this.media_id = media_id;
	}
	public String getMedia_type() {
		return media_type;
	}
	public void setMedia_type(String media_type) {
		this.media_type = media_type;
	}
}
