/*
 * Opens StarMediaActivity from the home screen with no extras on every click of its view; no login
 * check is made.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.homepage.StarMediaActivity;

class StarMediaClickListener implements View.OnClickListener {

	final HomeFragment fragment;
	
	StarMediaClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(),
				StarMediaActivity.class);
		fragment.startActivity(intent);
	}
	
}
