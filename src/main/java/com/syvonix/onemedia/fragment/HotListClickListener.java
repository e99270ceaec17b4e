/*
 * Opens HotListActivity from the home screen on every click of its view; no login check is made
 * here.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.homepage.HotListActivity;

class HotListClickListener implements View.OnClickListener {

	final HomeFragment fragment;
	
	HotListClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(),
				HotListActivity.class));
	}
	
}
