/*
 * Click handler that starts the appeals main screen from the owner fragment's activity; nothing is
 * passed along and no result is awaited.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.personalcenter.appeals.MyAppealMainAcitivity;

class MyAppealClickListener implements android.view.View.OnClickListener{
	
	final PersonalCenterFragment owner;
	
	MyAppealClickListener(PersonalCenterFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(owner.getActivity(),
				MyAppealMainAcitivity.class);
		owner.startActivity(intent);
	}

}
