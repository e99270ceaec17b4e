/*
 * Closes BillInfoActivity when the attached view is clicked, without saving anything.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

class BillInfoCloseListener implements View.OnClickListener {
	final BillInfoActivity activity;

	BillInfoCloseListener(BillInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		activity.finish();
	}

}
