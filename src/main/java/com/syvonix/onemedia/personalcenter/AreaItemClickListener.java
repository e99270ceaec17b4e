/*
 * Opens the city picker for a result; the activity must handle request code 1 in onActivityResult
 * to receive the chosen city.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.homepage.ChoseCityAcitivity;

/**
 * 地区: the chosen city comes back as request 1.
 */
class AreaItemClickListener implements View.OnClickListener {
	final MyFriendDetailsActivity activity;

	AreaItemClickListener(MyFriendDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, ChoseCityAcitivity.class), 1);
	}
}
