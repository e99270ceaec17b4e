/*
 * Holds one feedback entry: create_time is a string of milliseconds and urls lists the screenshot
 * addresses. id can be set but has no getter here.
 */
package com.syvonix.onemedia.beans;

import java.util.List;

/**
 * @ClassName: FeedBackListBean
 * @Description: 反馈列表的一条(时间和截图地址)
 */
public class FeedBackListBean {
	private String create_time;//反馈时间(毫秒)
	private String id;//反馈信息ID
	private List<String> urls;//截图地址

	public String getCreate_time() {
		return create_time;
	}

	public List<String> getUrls() {
		return urls;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUrls(List<String> urls) {
		this.urls = urls;
	}

}
