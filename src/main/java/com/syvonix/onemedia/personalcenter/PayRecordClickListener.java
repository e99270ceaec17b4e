/*
 * Tapping the entry first closes MyCoffersActivity's popup menu if it is still showing, then
 * starts TransactionActivity from that activity.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

/**
 * 交易记录
 */
class PayRecordClickListener implements View.OnClickListener {
	final MyCoffersActivity activity;

	PayRecordClickListener(MyCoffersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
		activity.startActivity(new Intent(activity, TransactionActivity.class));
	}
}
