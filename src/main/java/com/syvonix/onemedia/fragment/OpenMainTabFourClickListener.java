/*
 * Switches the host MainActivity to tab 4. The fragment must be hosted by MainActivity, or the
 * cast throws.
 */
package com.syvonix.onemedia.fragment;

import android.view.View;

import com.syvonix.onemedia.main.MainActivity;

class OpenMainTabFourClickListener implements View.OnClickListener {

	final HomeFragment fragment;
	
	OpenMainTabFourClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		((MainActivity) fragment.getActivity()).selectFragment(4);
	}
	
}
