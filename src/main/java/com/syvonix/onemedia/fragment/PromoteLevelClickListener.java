/*
 * Click handler for the level item that starts the level promotion screen, using the owning
 * fragment's activity as context and passing no extras.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.personalcenter.PromoteLevelActivity;

class PromoteLevelClickListener implements android.view.View.OnClickListener{
	
	final PersonalCenterFragment owner;
	
	PromoteLevelClickListener(PersonalCenterFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(owner.getActivity(),
				PromoteLevelActivity.class);
		owner.startActivity(intent);
	}

}
