/*
 * Gson fills these fields from JSON. image_url maps to imageUrl, and level is an int, so a missing
 * value reads as 0.
 */
package com.syvonix.onemedia.personalcenter;

import com.google.gson.annotations.SerializedName;

/**
 * 改价页头部的自媒体信息(头像、标题、等级)
 */
class MediaInfo {
	@SerializedName("image_url")
	private String imageUrl;
	private String title;
	private int level;

	String getImageUrl() {
		return imageUrl;
	}

	String getTitle() {
		return title;
	}

	int getLevel() {
		return level;
	}

}
