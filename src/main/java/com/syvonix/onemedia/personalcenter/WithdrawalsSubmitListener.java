/*
 * Forwards a tap on the bound view straight to WithdrawalsActivity.submitWithdrawal, with no
 * checks of its own.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

class WithdrawalsSubmitListener implements View.OnClickListener {
	private final WithdrawalsActivity activity;

	WithdrawalsSubmitListener(WithdrawalsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitWithdrawal();

	}
}
