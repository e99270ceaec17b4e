/*
 * Click handler for the feedback item that starts the unfeedback screen from the owning fragment,
 * passing nothing and expecting no result.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.personalcenter.UnFeedbackActivity;

class UnFeedbackClickListener implements android.view.View.OnClickListener{
	
	final PersonalCenterFragment owner;
	
	UnFeedbackClickListener(PersonalCenterFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(owner.getActivity(), UnFeedbackActivity.class);
		owner.startActivity(intent);
	}

}
