/*
 * Closes the login screen when the finish broadcast arrives; LoginActivity registers it in
 * initView and unregisters it in onDestroy.
 */
package com.syvonix.onemedia.verficenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginFinishReceiver extends BroadcastReceiver {
	final LoginActivity activity;
	LoginFinishReceiver(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
