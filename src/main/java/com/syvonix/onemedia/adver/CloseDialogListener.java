/*
 * Click listener that closes the activity's share popup by calling dismiss on sharePopup, which
 * must be non-null when clicked.
 */
package com.syvonix.onemedia.adver;

import android.view.View;

/**
 * 关闭对话框监听器
 */
class CloseDialogListener implements View.OnClickListener {
	final WebviewReleaseProtocolActivity activity;

	CloseDialogListener(WebviewReleaseProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.sharePopup.dismiss();
	}
}
