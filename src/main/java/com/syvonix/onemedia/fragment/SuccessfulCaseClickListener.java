/*
 * Opens SuccessfulCaseActivity from the home screen with no extras on every click of its view; no
 * login check is made here.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.homepage.SuccessfulCaseActivity;

class SuccessfulCaseClickListener implements View.OnClickListener {

	final HomeFragment fragment;
	
	SuccessfulCaseClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(),
				SuccessfulCaseActivity.class);
		fragment.startActivity(intent);
	}
	
}
