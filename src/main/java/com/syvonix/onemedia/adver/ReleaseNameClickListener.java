/*
 * Opens the dialog's time picker on click; the chosen value reaches timeText through
 * ReleaseNameInputCallback.
 */
package com.syvonix.onemedia.adver;

import android.view.View;
import android.view.View.OnClickListener;

class ReleaseNameClickListener implements OnClickListener {

	final PersonalReleaseOneActivity activity;
	ReleaseNameClickListener(PersonalReleaseOneActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
			activity.dialog.showTimePicker(new ReleaseNameInputCallback(this));
	}

}
