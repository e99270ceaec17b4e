/*
 * Carries one banner item. Only id and imgUrl have getters, so the date, title, topic fields and
 * the ad flag can be set but are not read through this class.
 */
package com.syvonix.onemedia.beans;

/**
 * @ClassName: AdDomain
 * @Description: 首页轮播图(id 存的是点击后打开的链接)
 */
public class AdDomain {
	private String id;//链接
	private String date;
	private String title;
	private String topicFrom;
	private String topic;
	private String imgUrl;//图片地址
	private boolean isAd;

	public String getId() {
		return id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTopicFrom(String topicFrom) {
		this.topicFrom = topicFrom;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setAd(boolean isAd) {
		this.isAd = isAd;
	}

}
