package com.syvonix.onemedia.beans;

/**
* @ClassName:  HeadBean 
* @Description:  刊例关注的头像
*/
public class HeadBean {
	/**
	 * Fields mirror the id, image_url and media_name keys; the class declares no methods.
	 */
	private String id;
	private String image_url;
	private String media_name;
}
