/*
 * Loads one page of appeal records for UnFeedbackActivity. The data object's list array becomes
 * MyAppealBean items, which are stored as pageDataList and appended to feedbackList. Message 290
 * then tells the handler to bind or refresh the list. Loading is dismissed on every outcome.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.MyAppealBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.LogUtils2;

import org.json.JSONArray;
import org.json.JSONException;

class UnFeedbackListCallback extends RequestCallBack<String> {
	private final UnFeedbackActivity activity;

	UnFeedbackListCallback(UnFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.dialog.dismissLoading();
		// A failure sends 288 without touching feedbackList.
		activity.handler
				.sendEmptyMessage(288);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.dialog.dismissLoading();
		LogUtils2.info(responseInfo.result);
		try {
			// Parse errors and network failures send 288 so the pull-to-refresh indicator
			// is released.
			JSONArray mjsonArray = JsonHandler.parseDataObject(responseInfo.result)
					.getJSONArray("list");
			activity.pageDataList = JsonHandler.fromJsonList(
					mjsonArray.toString(), MyAppealBean[].class);
			// Pages are appended rather than replaced, so they accumulate; loading page 1 again
			// without clearing feedbackList shows its items twice.
			activity.feedbackList.addAll(activity.pageDataList);
			activity.handler
					.sendEmptyMessage(290);
		} catch (JSONException e) {
			activity.handler
					.sendEmptyMessage(288);
			e.printStackTrace();
		} catch (JsonHandlerException e) {
			activity.handler
					.sendEmptyMessage(288);
			e.printStackTrace();
		}
	}
}
