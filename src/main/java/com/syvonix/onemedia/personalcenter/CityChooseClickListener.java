/*
 * Opens the city chooser for a result with request code 1, distinct from the codes this package
 * uses for camera (2), album (11) and ID card (100) results.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.homepage.ChoseCityAcitivity;

class CityChooseClickListener implements View.OnClickListener {

	final MyInfoMationActivity activity;

	CityChooseClickListener(MyInfoMationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ChoseCityAcitivity.class);
		activity.startActivityForResult(intent, 1);
	}

}
