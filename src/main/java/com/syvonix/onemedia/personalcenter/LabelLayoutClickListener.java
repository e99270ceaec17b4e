/*
 * Opens the label picker for a result; the chosen label ids arrive in the activity's
 * onActivityResult under request code 3.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.adver.LabelChoseActivity;

/**
 * 标签: the chosen ids come back as request 3 ("label").
 */
class LabelLayoutClickListener implements View.OnClickListener {
	final MyFriendDetailsActivity activity;

	LabelLayoutClickListener(MyFriendDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, LabelChoseActivity.class), 3);
	}
}
