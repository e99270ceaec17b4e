/*
 * Opens the activity's form dialog listing adTypeNames when clicked, and hands the chosen entry to
 * an AdTypeSelectCallback that updates the same activity.
 */
package com.syvonix.onemedia.adver;

import android.view.View;
import android.view.View.OnClickListener;

class AdTypeClickListener implements OnClickListener {

	final PersonalReleaseThreeActivity activity;
	AdTypeClickListener(PersonalReleaseThreeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.dialog.showAdvFormDialog("选择最符合您的推广方式", activity.adTypeNames, new AdTypeSelectCallback(this));

	}

}
