/*
 * Represents one contact-sheet entry: three strings plus an isSelect flag, which is false after
 * the no-argument constructor.
 */
package com.syvonix.onemedia.beans;

/**
 * @Description: 联系单对象
 */
public class ConnectingSheetBean {
	private String	id;  //"id":  174,
	private String media_name;  //"media_name"
	private String image_url;   //"image_url"
	/**
	 * The accessors are named isSelect() and setSelect(), so under JavaBeans naming the property
	 * is select, not isSelect.
	 */
	private boolean isSelect;
	public ConnectingSheetBean() {
	}

	public ConnectingSheetBean(String id, String media_name, String image_url,
			boolean isSelect) {
		super();
		this.id = id;
		this.media_name = media_name;
		this.image_url = image_url;
		this.isSelect = isSelect;
	}

	public String getId() {
		return id;
	}
	
	public String getImage_url() {
		return image_url;
	}
	
	public String getMedia_name() {
		return media_name;
	}
	
	public boolean isSelect() {
		return isSelect;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}
	
	public void setMedia_name(String media_name) {
		this.media_name = media_name;
	}
	
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	@Override
	public String toString() {
		// Prints all four fields, including the selection flag.
		return "ConnectingSheetBean [id=" + id + ", media_name=" + media_name
				+ ", image_url=" + image_url + ", isSelect=" + isSelect + "]";
	}
	
	

}
