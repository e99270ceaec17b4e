/*
 * Implements PayCompleteListener for WithdrawalsActivity with an empty onComplete, so a completion
 * event causes no action.
 */
package com.syvonix.onemedia.personalcenter;

import com.syvonix.onemedia.common.view.PayCompleteListener;

class WithdrawalsDialogListener implements PayCompleteListener {
	private final WithdrawalsActivity activity;

	WithdrawalsDialogListener(WithdrawalsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
	}
}
