/*
 * Shows the enlarged logo on the detail screen. It uses the header object captured by the load
 * callback and reaches the activity's dialog through that callback; a missing logo_url only prints
 * the exception.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

class FeedBackDetailLogoClickListener implements View.OnClickListener {

	private final JSONObject detail;
	final FeedBackDetailLoadCallback parent;
	
	FeedBackDetailLogoClickListener(FeedBackDetailLoadCallback parent,JSONObject json){
		this.parent = parent;
		this.detail = json;
	}
	@Override
	public void onClick(View arg0) {
		try {
			parent.activity.dialog.showBigImage(detail.getString("logo_url"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

}
