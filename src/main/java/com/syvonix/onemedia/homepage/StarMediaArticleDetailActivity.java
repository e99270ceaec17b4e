/*
 * Supplies only a layout for a star media article's details; its view, data and listener hooks do
 * nothing.
 */
package com.syvonix.onemedia.homepage;

import android.view.View;

import com.syvonix.onemedia.BaseActivity;
import com.pellemex.linzhilin.R;

/**
 * 名星媒体的文章详情
 */
public class StarMediaArticleDetailActivity extends BaseActivity {

	@Override
	public int getLayoutId() {
		return R.layout.layout_starme_art_detail_activy;
	}

	@Override
	public void initView() {
	}

	@Override
	public void initData() {
	}

	/**
	 * Every click falls through to the empty default.
	 */
	@Override
	public void click(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}

	@Override
	public void initListeners() {
	}
}
