/*
 * Switches the release form between two picture layouts when a checkbox changes. Checked shows
 * picLayout, hides picTextLayout and sets autoMode true; unchecked does the reverse and sets it
 * false, so autoMode tracks the layout this listener last showed.
 */
package com.syvonix.onemedia.adver;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class CheckedVisibilityListener implements OnCheckedChangeListener {

	final PersonalReleaseThreeActivity activity;
	
	CheckedVisibilityListener(PersonalReleaseThreeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			activity.picLayout.setVisibility(View.VISIBLE);
			activity.picTextLayout.setVisibility(View.GONE);
			activity.autoMode = true;
		}else{
			activity.picLayout.setVisibility(View.GONE);
			activity.picTextLayout.setVisibility(View.VISIBLE);
			activity.autoMode = false;
		}
	}

}
