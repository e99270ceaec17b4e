/*
 * Opens the city picker with type 1, so a chosen city is sent on by starting MainActivity instead
 * of returned as a result.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.homepage.ChoseCityAcitivity;

class CityPickClickListener implements View.OnClickListener {

	final HomeFragment	fragment;

	CityPickClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.startActivity(new Intent(this.fragment.getActivity(), ChoseCityAcitivity.class).putExtra("type", 1));
	}

}
