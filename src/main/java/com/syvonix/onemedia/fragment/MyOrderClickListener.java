/*
 * Click handler that opens the order list screen from the owner fragment; the owner's activity is
 * the context, so the fragment must be attached.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.personalcenter.MyOrderAcitivyt;

class MyOrderClickListener implements android.view.View.OnClickListener{
	
	final PersonalCenterFragment owner;
	
	MyOrderClickListener(PersonalCenterFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(owner.getActivity(), MyOrderAcitivyt.class);
		owner.startActivity(intent);
	}

}
