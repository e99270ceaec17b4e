package com.syvonix.onemedia.personalcenter;

import android.view.View;

/**
 * Shows the media's QR code (qrCodeUrl) full size.
 */
class FriendQrCodeClickListener implements View.OnClickListener {
	final MyFriendDetailsActivity activity;

	FriendQrCodeClickListener(MyFriendDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.showBigImage(activity.qrCodeUrl);
	}
}
