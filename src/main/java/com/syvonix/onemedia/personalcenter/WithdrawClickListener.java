package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

/**
 * 提现: the binding screen gets the shown balance (yuan) as "money".
 */
class WithdrawClickListener implements View.OnClickListener {
	final MyCoffersActivity activity;

	WithdrawClickListener(MyCoffersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, BindingActivity.class);
		intent.putExtra("money", activity.balanceText.getText().toString());
		activity.startActivityForResult(intent, 1);
	}
}
