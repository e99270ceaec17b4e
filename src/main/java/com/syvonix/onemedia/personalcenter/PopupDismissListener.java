/*
 * Used as the popup's dismiss listener, it calls setBackgroundAlpha(1.0F) on MyCoffersActivity
 * each time the popup closes, whatever closed it.
 */
package com.syvonix.onemedia.personalcenter;

import android.widget.PopupWindow;

/**
 * Restores full opacity once the popup closes.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
	final MyCoffersActivity activity;

	PopupDismissListener(MyCoffersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.setBackgroundAlpha(1.0F);
	}
}
