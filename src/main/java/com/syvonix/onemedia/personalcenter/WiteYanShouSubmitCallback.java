/*
 * Handles the submit response for FeedbackActivityForWiteYanShou, dismissing the loading dialog
 * either way. A body that passes JsonHandler.checkResult opens FeedBackListActivity with the
 * activity's orderId, mediaId and source, then finishes this screen. Network or parse failures
 * only show a toast.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class WiteYanShouSubmitCallback extends RequestCallBack<String> {

	final FeedbackActivityForWiteYanShou activity;

	WiteYanShouSubmitCallback(FeedbackActivityForWiteYanShou activity) {
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		activity.dialog.dismissLoading();
		// The library's failure message is shown unchanged and the form stays open.
		ToastUtil.showToast(this.activity.getApplicationContext(), msg);
	}
	@Override
	public void onSuccess(ResponseInfo<String> info) {
		activity.dialog.dismissLoading();
		LogUtils2.info("提交以后"+info.result);
		try {
			JsonHandler.checkResult(info.result);
			ToastUtil.showToast(activity.getApplicationContext(), "添加反馈成功");
			// The three extras are read from the activity when the reply arrives, so they reflect
			// its fields at that moment.
			Intent intent = new Intent();
			intent.setClass(activity, FeedBackListActivity.class);
			intent.putExtra("order_id", activity.orderId);
			intent.putExtra("media_id", activity.mediaId);
			intent.putExtra("source", activity.source);
			activity.startActivity(intent);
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
