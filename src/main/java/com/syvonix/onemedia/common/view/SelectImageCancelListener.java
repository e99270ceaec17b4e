/*
 * Cancels the image-picking dialog without telling its listener, unlike the camera and album
 * handlers.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class SelectImageCancelListener implements View.OnClickListener {
	final SelectImageDialog dialog;

	SelectImageCancelListener(SelectImageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
