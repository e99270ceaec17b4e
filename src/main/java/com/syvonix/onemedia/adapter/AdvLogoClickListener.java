/*
 * Shows the row's big logo in an enlarged image dialog when the round icon of a ShenSuAdvAdapter
 * row is tapped.
 */
package com.syvonix.onemedia.adapter;

import android.view.View;

import com.syvonix.onemedia.beans.MyShenSuBean;
import com.syvonix.onemedia.common.view.CommonDialogs;

/**
 * 
 * <p>
 * Title: AdvLogoClickListener.java
 * <p>
 * Description:圆形头像监听
 */
class AdvLogoClickListener implements View.OnClickListener {

	final ShenSuAdvAdapter adapter;

	private final MyShenSuBean bean;

	AdvLogoClickListener(ShenSuAdvAdapter shensuadvadapter, MyShenSuBean shensubean) {
		adapter = shensuadvadapter;
		bean = shensubean;
	}

	@Override
	public void onClick(View view) {
		// A new dialog helper is built on each tap from the adapter's context.
		new CommonDialogs(adapter.context).showBigImage(bean.getBig_logo());
	}

}
