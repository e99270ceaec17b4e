/*
 * Pairs a promotion's display name with its id, both fixed by the constructor; the constructor
 * takes name first, then id.
 */
package com.syvonix.onemedia.beans;

/**
 * @ClassName: IndexYouzhiMediaAdvInfoBean
 * @Description: 首页优质媒体下的推广活动(名称和ID)
 */
public class IndexYouzhiMediaAdvInfoBean {
	private String name;
	private String id;

	public IndexYouzhiMediaAdvInfoBean(String name, String id) {
		this.name = name;
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

}
