/*
 * Opens the advertisement's "big_logo" image in the activity's enlarged-image dialog. It reads the
 * field from the ad JSON that AdDetailsCallback captured when it attached this listener.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

class AdBigLogoClickListener implements View.OnClickListener {

	private final JSONObject item;
	private final AdDetailsCallback parent;

	AdBigLogoClickListener(AdDetailsCallback parent, JSONObject json) {
		this.parent = parent;
		this.item = json;
	}

	@Override
	public void onClick(View v) {
		try {
			parent.activity.dialog.showBigImage(item.getString("big_logo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
