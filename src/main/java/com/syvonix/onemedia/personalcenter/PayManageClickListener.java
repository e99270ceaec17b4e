/*
 * Tapping the entry first closes MyCoffersActivity's popup menu if it is still showing, then
 * starts PayManagerActivity from that activity.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

/**
 * 支付管理
 */
class PayManageClickListener implements View.OnClickListener {
	final MyCoffersActivity activity;

	PayManageClickListener(MyCoffersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
		activity.startActivity(new Intent(activity, PayManagerActivity.class));
	}
}
