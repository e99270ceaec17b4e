/*
 * Resets the handheld ID-card slot by clearing its stored paths and restoring the placeholder
 * drawable, so returnImageUrls then receives an empty handheld path.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

import com.pellemex.linzhilin.R;

class ClearIdCardBackListener implements View.OnClickListener {
	private final AddIdCardActivity activity;

	ClearIdCardBackListener(AddIdCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.imagePath = null;
		activity.handheldImagePath = "";
		activity.handheldImage.setImageResource(R.drawable.shouchishenfenzheng);
	}
}
