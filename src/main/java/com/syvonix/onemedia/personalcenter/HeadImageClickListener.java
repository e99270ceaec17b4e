package com.syvonix.onemedia.personalcenter;

import android.view.View;

/**
 * Shows the media's head image (headImageUrl) full size.
 */
class HeadImageClickListener implements View.OnClickListener {
	final MyFriendDetailsActivity activity;

	HeadImageClickListener(MyFriendDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.showBigImage(activity.headImageUrl);
	}
}
