/*
 * Opens the personal information screen with isFromRe set to true, under request code 1, the
 * counterpart of CompanyInfoNavListener's code 2.
 */
package com.syvonix.onemedia.adver;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.syvonix.onemedia.personalcenter.MyInfoMationActivity;

class MyInfoNavListener implements OnClickListener {

	final PersonalReleaseOneActivity activity;
	MyInfoNavListener(PersonalReleaseOneActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, MyInfoMationActivity.class).putExtra("isFromRe", true), 1);
	}

}
