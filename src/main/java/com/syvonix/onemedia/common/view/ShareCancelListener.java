package com.syvonix.onemedia.common.view;

import android.view.View;

class ShareCancelListener implements View.OnClickListener {
	final ShareDialog dialog;

	ShareCancelListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Uses dismiss(), not cancel(), so no cancel listener fires.
		dialog.dismiss();
	}

}
