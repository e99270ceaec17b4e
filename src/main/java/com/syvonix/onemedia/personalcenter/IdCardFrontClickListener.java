/*
 * Marks the front slot (side 1) as current, so IdCardUploadCallback stores the next upload there,
 * then shows the front sample preview.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

import com.pellemex.linzhilin.R;

class IdCardFrontClickListener implements View.OnClickListener {
	private final AddIdCardActivity activity;

	IdCardFrontClickListener(AddIdCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.currentSide = 1;
		activity.showPreview(R.drawable.shenfenzheng_notext);
	}
}
