/*
 * Hands the front and handheld server paths to returnImageUrls, as last set by the upload and
 * clear listeners.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

class IdCardUploadClickListener implements View.OnClickListener {
	private final AddIdCardActivity activity;

	IdCardUploadClickListener(AddIdCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.returnImageUrls(activity.frontImagePath,
				activity.handheldImagePath);
	}
}
