/*
 * Click handler that launches the coffers screen, using the owning fragment both as the context
 * source and as the starter, with no extras and no result.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.personalcenter.MyCoffersActivity;

class MyCoffersClickListener implements android.view.View.OnClickListener{
	
	final PersonalCenterFragment owner;
	
	MyCoffersClickListener(PersonalCenterFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(owner.getActivity(), MyCoffersActivity.class);
		owner.startActivity(intent);
	}

}
