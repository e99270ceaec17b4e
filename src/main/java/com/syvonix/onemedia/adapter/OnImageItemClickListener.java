/*
 * Callback through which LocalImageAdapter reports a tapped image's view and position.
 */
package com.syvonix.onemedia.adapter;

import android.view.View;

/**
 * 从本地选择图片的Adapter 的item点击事件
 *
 */
public interface OnImageItemClickListener {
	void onItemClick(View v,int position);
}
