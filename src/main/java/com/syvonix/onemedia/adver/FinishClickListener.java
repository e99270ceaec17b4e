/*
 * Click listener that closes PersonalReleaseTwoActivity by calling finish on it whenever the bound
 * view is tapped.
 */
package com.syvonix.onemedia.adver;

import android.view.View;

/**
 * 点击后关闭页面
 */
class FinishClickListener implements View.OnClickListener {
	final PersonalReleaseTwoActivity activity;

	FinishClickListener(PersonalReleaseTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
