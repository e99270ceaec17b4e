/*
 * Sets pendingCode to 1 and then opens logoSourceDialog, so the code is already in place before
 * any choice in that dialog is handled.
 */
package com.syvonix.onemedia.adver;

import android.view.View;
import android.view.View.OnClickListener;

class ShowDialogClickListener implements OnClickListener {

	final PersonalReleaseThreeActivity activity;
	ShowDialogClickListener(PersonalReleaseThreeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.pendingCode = 1;
		activity.logoSourceDialog.show();
	}

}
