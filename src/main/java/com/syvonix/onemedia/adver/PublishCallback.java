/*
 * Handles the response of the final publish request. Once checkResult accepts the body, it shows a
 * success toast, broadcasts action_publishsuccess and finishes the activity. A JSON error or a
 * JsonHandler error keeps the activity open and shows an error toast, and the loading dialog is
 * dismissed in every case.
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

class PublishCallback extends RequestCallBack<String> {

	final PersonalReleaseThreeActivity activity;
	PublishCallback(PersonalReleaseThreeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(HttpException e, String msg) {
		activity.dialog.dismissLoading();
		ToastUtil.showToast(activity.getApplicationContext(), "上传失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> resp) {
		activity.dialog.dismissLoading();
		try {
			// Throws for a body that is not valid JSON or that checkResult rejects, which skips
			// the toast, broadcast and finish below.
			JsonHandler.checkResult(resp.result);
			ToastUtil.showToast(activity.getApplicationContext(), "发布成功");
			// The broadcast goes out before finish, while this activity is still the sender.
			Intent intent = new Intent("action_publishsuccess");
			activity.sendBroadcast(intent);
			activity.finish();
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.showToast(activity.getApplicationContext(), "上传异常");
			activity.dialog.dismissLoading();
		} catch (JsonHandlerException e) {
			e.printStackTrace();
			ToastUtil.showToast(activity.getApplicationContext(), "上传错误"+e.toString());
			activity.dialog.dismissLoading();
		}
	}

}
