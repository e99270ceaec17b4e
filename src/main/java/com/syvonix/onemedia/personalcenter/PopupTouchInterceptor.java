package com.syvonix.onemedia.personalcenter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Leaves touches unconsumed, so a touch outside closes the popup.
 */
class PopupTouchInterceptor implements View.OnTouchListener {
	final MyCoffersActivity activity;

	PopupTouchInterceptor(MyCoffersActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
