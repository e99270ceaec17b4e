/*
 * Click handler for a row's logo that asks the fragment's dialog helper to show that row's logo
 * URL as a large image.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

import com.syvonix.onemedia.beans.MyFaBuBean;

class LogoClickListener implements View.OnClickListener {
	final MyPublishAdapter adapter;
	private final MyFaBuBean bean;

	LogoClickListener(MyPublishAdapter myPublishAdapter, MyFaBuBean bean) {
		this.adapter = myPublishAdapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		adapter.fragment.dialog.showBigImage(bean.getLogo_url());
	}
}
