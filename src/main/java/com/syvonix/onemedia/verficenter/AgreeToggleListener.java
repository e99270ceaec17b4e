/*
 * Flips the registration screen's agreed flag on each tap of the agreement icon and swaps the icon
 * image to match, so submitRegister sees the current choice.
 */
package com.syvonix.onemedia.verficenter;

import android.annotation.SuppressLint;
import android.view.View;

import com.pellemex.linzhilin.R;

@SuppressLint("NewApi")
class AgreeToggleListener implements View.OnClickListener {
	final RegistActivity activity;
	AgreeToggleListener(RegistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.agreed = !activity.agreed;
		if (activity.agreed) {
			activity.agreeIcon.setImageResource(R.drawable.img_agree_prol);
		} else {
			activity.agreeIcon.setImageResource(R.drawable.img_unagree_prol);
		}
	}
}
