/*
 * A long-click handler that returns false, so the press is not consumed and goes on to other
 * handling.
 */
package com.syvonix.onemedia.adapter;

import android.view.View;

class NotificationLongClickListener implements View.OnLongClickListener {

	@Override
	public boolean onLongClick(View v) {
		return false;
	}
	
}
