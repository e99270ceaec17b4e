/*
 * Receives the ad type chosen in the dialog that AdTypeClickListener opens. It shows the choice in
 * advFormText, looks up its category id through DictCache and switches the activity's content mode
 * to that id.
 */
package com.syvonix.onemedia.adver;

import android.util.Log;

import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.common.view.SelectionCallback;

class AdTypeSelectCallback implements SelectionCallback {

	final AdTypeClickListener parent;
	AdTypeSelectCallback(AdTypeClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onSelected(Object result) {
		Log.i("position", result.toString());
		parent.activity.advFormText.setText(result.toString());
		parent.activity.adTypeCode = DictCache.getCategoryId(result.toString());
		Log.i("position", parent.activity.adTypeCode+"");
		// Runs after adTypeCode is assigned, because the switch is passed that freshly looked-up
		// code.
		parent.activity.switchContentMode(parent.activity.adTypeCode);
		Log.i("position", parent.activity.contentMode+"");
	}

	@Override
	public void onCancelled(Object result) {
	}

}
