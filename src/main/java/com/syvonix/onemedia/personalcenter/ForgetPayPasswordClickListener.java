/*
 * Forwards each click to ForgetPayPasswordActivity.sendPhoneCode, adding no checks or state of its
 * own.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

class ForgetPayPasswordClickListener implements View.OnClickListener {

	final ForgetPayPasswordActivity activity;

	ForgetPayPasswordClickListener(ForgetPayPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sendPhoneCode();
	}

}
