/*
 * Opens the payment management screen when the row is tapped, as a plain start with no result
 * expected.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

/**
 * The 支付管理 row.
 */
class Layout03ClickListener implements View.OnClickListener {
	final MyCoffersActivity activity;

	Layout03ClickListener(MyCoffersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, PayManagerActivity.class));
	}
}
