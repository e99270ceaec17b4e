/*
 * Reacts to the automatic login after registration. On success it broadcasts
 * "com.syvonix.onemedia.finish" and closes the registration activity; a failed login does nothing.
 */
package com.syvonix.onemedia.verficenter;

import android.content.Intent;

import com.syvonix.onemedia.utils.OperationListener;

class RegistAutoLoginListener implements OperationListener {
	final RegistCallback registCallback;
	RegistAutoLoginListener(RegistCallback registCallback) {
		this.registCallback = registCallback;
	}
	@Override
	public void onSuccess(Object obj) {
		registCallback.activity.sendBroadcast(new Intent("com.syvonix.onemedia.finish"));
		registCallback.activity.finish();
	}
	@Override
	public void onFailure(Object obj) {
	}
}
