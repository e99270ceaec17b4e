/*
 * Writes the time picker's result into the activity's timeText; the result must be a String or the
 * cast throws.
 */
package com.syvonix.onemedia.adver;

import com.syvonix.onemedia.common.view.ObjectCallback;

class ReleaseNameInputCallback implements ObjectCallback {

	final ReleaseNameClickListener parent;
	ReleaseNameInputCallback(ReleaseNameClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onResult(Object result) {
		parent.activity.timeText.setText((String) result);
	}

}
