/*
 * Records whether an appeal already exists for the detail screen; the add-appeal listener reads
 * the flag before opening the appeal screen.
 */
package com.syvonix.onemedia.personalcenter;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class FeedBackDetailStatusCallback extends RequestCallBack<String> {
	final FeedBackListActivity3 activity;

	FeedBackDetailStatusCallback(final FeedBackListActivity3 activity){
		this.activity = activity;
	}
	
	@Override
	public void onFailure(HttpException e, String s) {
		activity.dialog.dismissLoading();
		Log.i("position",s);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.dialog.dismissLoading();
		Log.i("position", "3"+responseInfo.result);
		try {
			JSONObject object = new JSONObject(responseInfo.result);
			JSONObject data = object.getJSONObject("data");
			// An empty data object such as {} clears submitted, and any key at all sets it. A
			// missing or non-object data throws and leaves submitted unchanged, as a failed
			// request does.
			if(data.length()== 0){
				activity.submitted = false;
			}else{
				activity.submitted = true;
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
