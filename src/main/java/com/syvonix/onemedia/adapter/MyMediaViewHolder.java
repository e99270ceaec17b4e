/*
 * Caches the views of one MyMediaListAdapter card so a recycled row is rebound without looking
 * them up again; the adapter stores it in the row's tag.
 */
package com.syvonix.onemedia.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// 广告主自媒体对象Adapter item 的holder

class MyMediaViewHolder {

	final MyMediaListAdapter adapter;
	ImageView headImage;
	ImageView levelImage;
	ImageView qrCodeImage;// 二维码

	TextView nameText;
	TextView sexText;
	TextView areaText;
	TextView labelText;// 领域的码
	Button detailButton;
	Button editButton;
	/**
	 * Emptied and refilled with industry views on every bind.
	 */
	LinearLayout tradeLayout;
	LinearLayout labelLayout;// 标签布局
	MyMediaViewHolder(MyMediaListAdapter mymedialistadapter) {
		adapter = mymedialistadapter;
	}

}
