/*
 * Handles the order-info request for FeedbackActivity. Both outcomes dismiss the loading dialog.
 * On success, the first string of the response's "data" array becomes the activity's orderId.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.LogUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FeedbackInfoCallback extends RequestCallBack<String> {

	final FeedbackActivity activity;

	FeedbackInfoCallback(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.dialog.dismissLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		activity.dialog.dismissLoading();
		LogUtils2.info(info.result);
		JSONObject orderInfoObj = null;
		try {
			orderInfoObj = new JSONObject(info.result);
			JSONArray orderInfoList = orderInfoObj.getJSONArray("data");
			activity.orderId = orderInfoList.getString(0);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
