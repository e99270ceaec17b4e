/*
 * Flips the activity's agreed flag on each click and then calls updateAgreeState, so the shown
 * agreement state follows the new value.
 */
package com.syvonix.onemedia.adver;

import android.view.View;
import android.view.View.OnClickListener;

class ToggleClickListener implements OnClickListener {

	final PersonalReleaseThreeActivity activity;
	ToggleClickListener(PersonalReleaseThreeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.agreed) {
			activity.agreed = false;
		} else {
			activity.agreed = true;
		}
		activity.updateAgreeState();
	}

}
