/*
 * Handles the server reply to PublishActivity's publish request. Both paths close the loading
 * dialog first. On success JsonHandler.checkResult validates the reply. If it passes, a success
 * toast is shown, an action_publishsuccess broadcast is sent, MainActivity is started with the
 * publishSuccess extra and the publish activity finishes.
 */
package com.syvonix.onemedia.adver;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

/**
 * 发布请求回调
 */
class PublishRequestCallback extends RequestCallBack<String> {
	final PublishActivity activity;

	PublishRequestCallback(PublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.choiceDialog.dismissLoading();
		ToastUtil.showToast(activity.getApplicationContext(), "网络请求失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.choiceDialog.dismissLoading();
		try {
			// checkResult reports a bad reply by throwing. Either exception skips the broadcast
			// and the navigation, so the user stays on the publish screen and sees an error toast.
			JsonHandler.checkResult(responseInfo.result);
			ToastUtil.showToast(activity.getApplicationContext(), "发布成功");
			activity.sendBroadcast(new Intent("action_publishsuccess"));
			Intent intent = new Intent(activity, com.syvonix.onemedia.main.MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("publishSuccess", true);
			activity.startActivity(intent);
			activity.finish();
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.showToast(activity.getApplicationContext(), "上传异常");
			activity.choiceDialog.dismissLoading();
		} catch (JsonHandlerException e) {
			e.printStackTrace();
			ToastUtil.showToast(activity.getApplicationContext(), "上传错误" + e.toString());
			activity.choiceDialog.dismissLoading();
		}

	}
}
