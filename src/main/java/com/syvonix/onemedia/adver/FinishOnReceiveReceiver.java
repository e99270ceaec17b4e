/*
 * Finishes the first release activity whenever any broadcast it is registered for arrives; the
 * intent's action and extras are not read.
 */
package com.syvonix.onemedia.adver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishOnReceiveReceiver extends BroadcastReceiver {

	final PersonalReleaseOneActivity activity;
	FinishOnReceiveReceiver(PersonalReleaseOneActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();

	}

}
