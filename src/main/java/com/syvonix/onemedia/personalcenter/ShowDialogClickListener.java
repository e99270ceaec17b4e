/*
 * Shows the activity's picker dialog on tap; pickerDialog must already exist when the click
 * arrives.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {

	final MyInfoMationActivity activity;

	ShowDialogClickListener(MyInfoMationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pickerDialog.show();
	}

}
