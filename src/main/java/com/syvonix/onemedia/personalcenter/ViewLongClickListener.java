/*
 * Row-level long-click listener that always returns false, reporting every long press as not
 * handled.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

class ViewLongClickListener implements View.OnLongClickListener {
	final MyPublishAdapter adapter;

	ViewLongClickListener(MyPublishAdapter myPublishAdapter) {
		this.adapter = myPublishAdapter;
	}

	@Override
	public boolean onLongClick(View v) {
		return false;
	}
}
