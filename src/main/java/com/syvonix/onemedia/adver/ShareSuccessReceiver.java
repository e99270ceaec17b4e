/*
 * Reacts to a share-success broadcast for WebviewReleaseProtocolActivity. The first time, for an
 * ad tagged 营销中, it shows a reminder about giving feedback and stores 1 under
 * reminder_sharesuccess. Every later share, and every share in any other state, shows only a short
 * success toast.
 */
package com.syvonix.onemedia.adver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;

/**
 * 分享成功广播接收器
 */
class ShareSuccessReceiver extends BroadcastReceiver {
	final WebviewReleaseProtocolActivity activity;

	ShareSuccessReceiver(WebviewReleaseProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtils2.debug(activity.TAG, "onReceive");
		if (activity.prefs.getInt("reminder_sharesuccess", 0) == 0 && !TextUtils.isEmpty(activity.tag)
				&& activity.tag.equals("营销中")) {
			activity.dialog.showOperatorReminder("接下来请按照广告主的要求来进行反馈吧！", null);
			activity.prefs.putInt2("reminder_sharesuccess", 1);

		} else {
			ToastUtil.showToast(activity.getApplicationContext(), "分享成功");
		}

	}
}
