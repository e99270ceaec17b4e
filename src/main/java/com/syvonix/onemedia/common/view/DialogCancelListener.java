/*
 * Click listener that cancels its ImageSaveDialog; ImageSaveDialog attaches it to its cancel text
 * view.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	final ImageSaveDialog dialog;
	
	DialogCancelListener(ImageSaveDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
