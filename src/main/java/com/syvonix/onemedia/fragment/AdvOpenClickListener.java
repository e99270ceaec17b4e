/*
 * Handles a click on the home screen's promotion entry. Without a login token it sends the user to
 * LoginActivity; otherwise it opens AdvRecevingActivity for the fragment's current spreadId and
 * spreadPlatform.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adver.AdvRecevingActivity;
import com.syvonix.onemedia.verficenter.LoginActivity;

class AdvOpenClickListener implements View.OnClickListener {

	final HomeFragment fragment;
	
	AdvOpenClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (MainApplication.getInstance().getToken() == null) {
			fragment.startActivity(new Intent(fragment.getActivity(),
					LoginActivity.class));
		} else {
			// Unlike AdvItemClickListener, this launch sends isAdv=true and a platform, and omits
			// the kehu extra.
			fragment.startActivity(new Intent(fragment.getActivity(),
					AdvRecevingActivity.class).putExtra("id", fragment.spreadId)
					.putExtra("TAG", "接单中")  
					.putExtra("isAdv", true)  
					.putExtra("platom", fragment.spreadPlatform));
		}
	}
	
}
