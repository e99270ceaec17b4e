/*
 * Click handler that opens the company information management screen from the personal center
 * fragment it was built with, passing no extras.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.personalcenter.CompanyInformationManagementActivity;

class CompanyInfoClickListener implements android.view.View.OnClickListener{
	
	final PersonalCenterFragment owner;
	
	CompanyInfoClickListener(PersonalCenterFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		// The owner's hosting activity is the launch context, so the fragment must still be
		// attached when the item is tapped.
		intent.setClass(owner.getActivity(), CompanyInformationManagementActivity.class);
		owner.startActivity(intent);
	}

}
