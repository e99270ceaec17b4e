/*
 * Click listener that dismisses the activity's share popup; sharePopup is dereferenced without a
 * null check, so it must already exist.
 */
package com.syvonix.onemedia.adver;

import android.view.View;

/**
 * 取消对话框监听器
 */
class CancelDialogListener implements View.OnClickListener {
	final WebviewReleaseProtocolActivity activity;

	CancelDialogListener(WebviewReleaseProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.sharePopup.dismiss();
	}
}
