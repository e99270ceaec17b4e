/*
 * Opens the company information management screen with isFromRe set to true, under request code 2,
 * distinct from the code 1 that MyInfoNavListener uses for the personal path.
 */
package com.syvonix.onemedia.adver;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.syvonix.onemedia.personalcenter.CompanyInformationManagementActivity;

class CompanyInfoNavListener implements OnClickListener {

	final PersonalReleaseOneActivity activity;
	CompanyInfoNavListener(PersonalReleaseOneActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, CompanyInformationManagementActivity.class).putExtra("isFromRe", true), 2);
	}

}
