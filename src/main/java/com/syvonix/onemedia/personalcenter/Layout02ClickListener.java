/*
 * Opens the transaction history screen when the row is tapped; it starts a plain activity and
 * expects no result.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

/**
 * The 交易记录 row.
 */
class Layout02ClickListener implements View.OnClickListener {
	final MyCoffersActivity activity;

	Layout02ClickListener(MyCoffersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, TransactionActivity.class));
	}
}
