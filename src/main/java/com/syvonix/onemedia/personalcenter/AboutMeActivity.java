/*
 * Static about-us screen that only supplies about_me_activity as its layout; it does no view
 * setup, data loading or click handling.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

import com.syvonix.onemedia.BaseActivity;
import com.pellemex.linzhilin.R;

/**
 * 关于我们
 * 
 */
public class AboutMeActivity extends BaseActivity {

	@Override
	public int getLayoutId() {
		return R.layout.about_me_activity;
	}

	@Override
	public void initView() {
	}

	@Override
	public void initData() {
	}

	@Override
	public void click(View v) {
	}

	@Override
	public void initListeners() {
	}

}
