/*
 * Opens the user's own information screen and waits for its result under request code 123; the
 * owner's onActivityResult reads that result back to refresh the head icon, the name and
 * avatarUrl.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.personalcenter.MyInfoMationActivity;

class MyInfoClickListener implements android.view.View.OnClickListener{
	
	final PersonalCenterFragment owner;
	
	MyInfoClickListener(PersonalCenterFragment owner){
		this.owner  = owner;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(owner.getActivity(),
				MyInfoMationActivity.class);
		// CLEAR_TOP brings an existing copy of that screen forward in the task instead of stacking
		// a second one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		owner.startActivityForResult(intent, 123);
	}

}
