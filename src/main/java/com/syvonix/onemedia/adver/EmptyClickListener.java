/*
 * Click listener whose handler does nothing, so a view that uses it reacts to taps without any
 * action.
 */
package com.syvonix.onemedia.adver;

import android.view.View;
import android.view.View.OnClickListener;

class EmptyClickListener implements OnClickListener {

	final PersonalReleaseThreeActivity activity;
	
	EmptyClickListener(PersonalReleaseThreeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	}

}
