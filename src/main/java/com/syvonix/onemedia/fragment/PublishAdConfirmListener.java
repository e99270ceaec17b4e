/*
 * Acts on the advertising-law warning: confirm opens PersonalReleaseOneActivity from the home
 * fragment, and cancel does nothing.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;

import com.syvonix.onemedia.adver.PersonalReleaseOneActivity;
import com.syvonix.onemedia.common.view.ConfirmCancelListener;

class PublishAdConfirmListener implements ConfirmCancelListener {

	final PublishAdClickListener2	clickListener;

	PublishAdConfirmListener(PublishAdClickListener2 clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onConfirm() {
		// Reaches the fragment through the click listener that created this object, so both share
		// one HomeFragment.
		this.clickListener.fragment.startActivity(new Intent(this.clickListener.fragment.getActivity(), PersonalReleaseOneActivity.class));
	}

	@Override
	public void onCancel() {

	}

}
