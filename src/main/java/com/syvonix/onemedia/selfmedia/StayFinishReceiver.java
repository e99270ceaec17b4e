/*
 * Finishes the stay page whenever it receives a broadcast; it never reads the intent, so the
 * filter MediaStayActivity registers it with decides what triggers it.
 */
package com.syvonix.onemedia.selfmedia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 入驻成功（publishpost）后关闭入驻页
 */
class StayFinishReceiver extends BroadcastReceiver {

	final MediaStayActivity activity;

	StayFinishReceiver(MediaStayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
