/*
 * Broadcast receiver that finishes PersonalReleaseTwoActivity on every intent it receives; the
 * action is not checked, so the filter used at registration decides which broadcasts close it.
 */
package com.syvonix.onemedia.adver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 完成广播接收器，用于关闭活动
 */
class FinishReceiver extends BroadcastReceiver {
	final PersonalReleaseTwoActivity activity;

	FinishReceiver(PersonalReleaseTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
