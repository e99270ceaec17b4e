/*
 * Holds the views of one PublicMediaAdapter row, so recycled rows are rebound without new lookups;
 * the adapter creates it on inflation and keeps it as the row tag.
 */
package com.syvonix.onemedia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.syvonix.onemedia.common.view.CustomFlowLayout;

/**
 * 
 * <p>
 * Title: PublicMediaViewHolder.java
 * <p>
 * Description: 添加自媒体
 */
class PublicMediaViewHolder {
	ImageView headImage;
	ImageView qrCodeImage;// 二维码
	ImageView levelImage;
	ImageView haveImage;
	TextView nameText;
	TextView sexText;
	TextView areaText;
	/**
	 * Receives both the industry chips and the tag chips.
	 */
	CustomFlowLayout tagFlowLayout;
	final PublicMediaAdapter owner;

	PublicMediaViewHolder(PublicMediaAdapter adapter) {
		owner = adapter;
	}

}
