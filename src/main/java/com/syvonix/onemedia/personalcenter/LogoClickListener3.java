/*
 * Shows a large view of the logo_url image from the JSONObject captured at construction. The key
 * is read on each click; if it is missing, the exception is only printed and nothing opens.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

class LogoClickListener3 implements View.OnClickListener{

	final MyShenSuDetailActivity owner;
	private final JSONObject json;
	LogoClickListener3(MyShenSuDetailActivity myShenSuDetailActivity,JSONObject json){
		owner = myShenSuDetailActivity;
		this.json = json;
	}
	@Override
	public void onClick(View view) {

		try {
			owner.dialog.showBigImage(json.getString("logo_url"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
