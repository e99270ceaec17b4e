/*
 * Handles the auto-login run after a password reset: success broadcasts the finish action, closing
 * any registered login screen, then ends the recovery screen; failure does nothing.
 */
package com.syvonix.onemedia.verficenter;

import android.content.Intent;

import com.syvonix.onemedia.utils.OperationListener;

class AutoLoginListener implements OperationListener {
	final FindPasswordResetCallback resetCallback;
	AutoLoginListener(FindPasswordResetCallback resetCallback) {
		this.resetCallback = resetCallback;
	}
	@Override
	public void onSuccess(Object obj) {
		resetCallback.activity.sendBroadcast(new Intent("com.syvonix.onemedia.finish"));
		resetCallback.activity.finish();
	}
	@Override
	public void onFailure(Object obj) {
	}
}
