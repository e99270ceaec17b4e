/*
 * Passes the brief currently shown to the editor under "desc", so the editor opens with that text;
 * the edited brief returns through request code 4.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

/**
 * 个人简介: edits the current brief, which comes back as request 4 ("desc").
 */
class DescLayoutClickListener implements View.OnClickListener {
	final MyFriendDetailsActivity activity;

	DescLayoutClickListener(MyFriendDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, FriendAddDescActivity.class);
		intent.putExtra("desc", activity.descText.getText().toString());
		activity.startActivityForResult(intent, 4);
	}
}
