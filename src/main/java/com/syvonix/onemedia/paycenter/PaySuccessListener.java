/*
 * Balance-pay callback given to PayPasswordDialog: on success it finishes MediaPayActivity with
 * RESULT_OK and paySuccess, the same result the other payment paths return.
 */
package com.syvonix.onemedia.paycenter;

import android.app.Activity;
import android.content.Intent;

import com.syvonix.onemedia.common.view.PayCallback;

class PaySuccessListener implements PayCallback {

	final MediaPayActivity activity;

	PaySuccessListener(MediaPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPaySuccess() {
		// 付款成功的回调
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra(
				"paySuccess", true));
		activity.finish();
	}

}
