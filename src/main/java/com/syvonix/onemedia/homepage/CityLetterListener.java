/*
 * Scrolls the city list to the first row under the letter touched on the side bar.
 */
package com.syvonix.onemedia.homepage;

import com.syvonix.onemedia.common.view.StringCallback;

class CityLetterListener implements StringCallback {

	final ChoseCityAcitivity	activity;

	CityLetterListener(ChoseCityAcitivity acitivity) {
		this.activity = acitivity;
	}

	@Override
	public void onInput(String letter) {
		int position = this.activity.adapter.getPositionForSection(letter.charAt(0));
		// A value of -1 means no city has that letter, so the list stays where it is.
		if (position != -1) {
			this.activity.cityListView.setSelection(position);
		}
	}

}
