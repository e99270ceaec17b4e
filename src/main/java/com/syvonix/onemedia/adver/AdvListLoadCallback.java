/*
 * Handles the response of a list request for AdvRecevingActivity. It parses the "data" array into
 * MediaCanBean objects stored in pendingMediaList, and sets isAdded and shows the received tip
 * only when that list is non-empty. In both cases it then installs a new AdvListAdapter on
 * cancelReceiverListView.
 */
package com.syvonix.onemedia.adver;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.MediaCanBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.LogUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdvListLoadCallback extends RequestCallBack<String> {

	final AdvRecevingActivity activity;
	AdvListLoadCallback(AdvRecevingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(HttpException e, String msg) {
		// The loading dialog is dismissed on both outcomes; on failure the list and the adapter
		// stay as they were.
		activity.dialog.dismissLoading();

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.dialog.dismissLoading();
		LogUtils2.debug("chexiao-->"+responseInfo.result);
		
		try {
			JSONObject root = new JSONObject(responseInfo.result);
			JSONArray array = root.getJSONArray("data");
			activity.pendingMediaList = JsonHandler.fromJsonList(array.toString(),MediaCanBean[].class);
			if(activity.pendingMediaList.size()!=0){
				activity.isAdded = true;
				activity.showReceivedTip();
			}else{
				activity.isAdded = false;
			}
			AdvListAdapter adapter = new AdvListAdapter(activity);
			activity.cancelReceiverListView.setAdapter(adapter);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
	}

}
