/*
 * Closes AddPersonActivity when the bound view is tapped, without submitting anything.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	private final AddPersonActivity activity;

	CloseClickListener(AddPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
