/*
 * Tapping the trade row starts IndustyChoseActivity from MyFriendDetailsActivity under request
 * code 2, so its result reaches that activity's onActivityResult with requestCode 2.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.adver.IndustyChoseActivity;

/**
 * 行业: the chosen ids come back as request 2 ("TAG").
 */
class TradeLayoutClickListener implements View.OnClickListener {
	final MyFriendDetailsActivity activity;

	TradeLayoutClickListener(MyFriendDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, IndustyChoseActivity.class), 2);
	}
}
