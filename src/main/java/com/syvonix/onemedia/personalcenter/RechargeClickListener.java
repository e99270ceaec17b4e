/*
 * Tapping the recharge entry opens the amount dialog with this object as its callback. A confirmed
 * amount goes to MediaPayActivity as the "price" extra under request code 1, and cancelling does
 * nothing.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.common.view.SelectionCallback;
import com.syvonix.onemedia.paycenter.MediaPayActivity;

/**
 * 充值: asks for the amount, then opens the payment choice without "buy" (a recharge).
 */
class RechargeClickListener implements View.OnClickListener, SelectionCallback {
	final MyCoffersActivity activity;

	RechargeClickListener(MyCoffersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.showPriceDialog(this, "请输入充值金额");
	}

	@Override
	public void onSelected(Object result) {
		Intent intent = new Intent(activity, MediaPayActivity.class);
		intent.putExtra("price", result.toString());
		// WithdrawClickListener also uses request code 1 for its screen.
		activity.startActivityForResult(intent, 1);
	}

	@Override
	public void onCancelled(Object result) {
	}
}
