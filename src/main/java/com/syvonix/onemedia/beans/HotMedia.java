/*
 * Holds one hot-media entry as ten String fields, each with a plain getter and setter. Values that
 * look numeric, such as media_type, level and the ids, stay as text, so compare them as strings,
 * and unset fields are null.
 */
package com.syvonix.onemedia.beans;

/**
 * @Title: HotMedia.java 
 * @Description: 热门媒体对象
 */
public class HotMedia {
	private String c;//": "100001",
	private String hotMedia;//": "hotMedia",
	private String name;//": "名",
	private String media_name;//": "媒体名2",
	private String image_url;//": "/assets/web/download/pro2/restaurant2005.jpg",
	/**
	 * media_type is text, so compare it with "1", not 1.
	 */
	private String media_type;//": 1,
	/**
	 * level is a String here but an int in MediaCanBean, so a value passed between them needs
	 * conversion, e.g. Integer.parseInt("1") gives 1.
	 */
	private String level;//": 1,
	/**
	 * media_id, spread_id and id are independent strings; setting one never changes another.
	 */
	private String media_id;//": 2,
	private String spread_id;//": 1,
	private String id;//": 5
	public String getC() {
		return c;
	}
	
	public String getHotMedia() {
		return hotMedia;
	}
	
	public String getId() {
		return id;
	}
	
	public String getImage_url() {
		return image_url;
	}
	
	public String getLevel() {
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
	
	public String getName() {
		return name;
	}
	
	public String getSpread_id() {
		return spread_id;
	}
	
	public void setC(String c) {
		this.c = c;
	}
	
	public void setHotMedia(String hotMedia) {
		this.hotMedia = hotMedia;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}
	
	public void setLevel(String level) {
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
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setSpread_id(String spread_id) {
		this.spread_id = spread_id;
	}
	
}
