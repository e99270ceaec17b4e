/*
 * Hides the ID-card preview popup, then opens the photo picker dialog so a source can be chosen.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {

	private final AddIdCardActivity activity;

	DismissDialogListener(AddIdCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.previewPopup.dismiss();
		activity.pickerDialog.show();
	}
}
