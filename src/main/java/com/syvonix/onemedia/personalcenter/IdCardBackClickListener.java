/*
 * Marks the handheld slot (side 2) as current, so the next upload result lands there, then shows
 * the matching sample preview.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

import com.pellemex.linzhilin.R;

class IdCardBackClickListener implements View.OnClickListener {
	private final AddIdCardActivity activity;

	IdCardBackClickListener(AddIdCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.currentSide = 2;
		activity.showPreview(R.drawable.shouchishenfenzheng_notext);
	}
}
