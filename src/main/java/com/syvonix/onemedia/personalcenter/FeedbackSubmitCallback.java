/*
 * Handles the feedback submit response. The loading dialog is dismissed in every case. A body that
 * passes JsonHandler.checkResult shows a success toast, returns RESULT_OK and closes
 * FeedbackActivity. Any failure only shows a toast and leaves the form open.
 */
package com.syvonix.onemedia.personalcenter;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class FeedbackSubmitCallback extends RequestCallBack<String> {

	final FeedbackActivity activity;

	FeedbackSubmitCallback(FeedbackActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		activity.dialog.dismissLoading();
		// Network failures show the library's message text unchanged.
		ToastUtil.showToast(this.activity.getApplicationContext(), msg);
	}
	@Override
	public void onSuccess(ResponseInfo<String> info) {
		activity.dialog.dismissLoading();
		LogUtils2.info("提交以后"+info.result);
		try {
			JsonHandler.checkResult(info.result);
			ToastUtil.showToast(activity.getApplicationContext(), "添加反馈成功");
			// The result is set before finish so the caller receives RESULT_OK with an empty
			// Intent.
			activity.setResult(Activity.RESULT_OK, new Intent());
			activity.finish();
		} catch (JSONException e3) {
			e3.printStackTrace();
			ToastUtil.showToast(activity.getApplicationContext(), e3.toString());
		} catch (JsonHandlerException e) {
			e.printStackTrace();
			ToastUtil.showToast(activity.getApplicationContext(), e.toString());
		}
		
	}

}
