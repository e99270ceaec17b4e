/*
 * Handles the welcome fragment's enter button by starting SplashActivity from the fragment's host
 * activity, then finishing that host so Back does not return to the welcome pages.
 */
package com.syvonix.onemedia.main;

import android.content.Intent;
import android.view.View;

class EnterClickListener implements View.OnClickListener {

	final WelcomeEnterFragment fragment;

	EnterClickListener(WelcomeEnterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(),
				SplashActivity.class));
		fragment.getActivity().finish();
	}

}
