/*
 * Holds one past article. All four fields have setters, but only link and title can be read back,
 * so create_time and id are write-only here.
 */
package com.syvonix.onemedia.beans;

/**
 * @ClassName: HositoryBean
 * @Description: 历史文章
 */
public class HositoryBean {
	private String create_time;
	private String link;//文章地址
	private String id;
	private String title;

	public String getLink() {
		return link;
	}

	public String getTitle() {
		return title;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
