/*
 * Handles the reply to the confirm-acceptance request from the detail screen. It hides the loading
 * dialog and toasts any error; on a valid reply it returns the order id to the caller before
 * closing.
 */
package com.syvonix.onemedia.personalcenter;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class FeedBackConfirmResultCallback extends RequestCallBack<String> {
	final FeedBackListActivity3 activity;
	
	FeedBackConfirmResultCallback(final FeedBackListActivity3 activity){
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.dialog.dismissLoading();
		ToastUtil.showToast(activity.getApplicationContext(), arg1);
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		activity.dialog.dismissLoading();
		try {
			// A JSONException or JsonHandlerException thrown here skips setResult and finish, so
			// the screen stays open and shows the exception text.
			JsonHandler.checkResult(arg0.result);
			ToastUtil.showToast(activity.getApplicationContext(), "确认验收成功");
			// setResult must come before finish for the caller to receive RESULT_OK with the
			// order_id extra.
			activity.setResult(Activity.RESULT_OK, new Intent().putExtra("order_id", activity.orderId));
			activity.finish();
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.showToast(activity.getApplicationContext(), e.toString());
		} catch (JsonHandlerException e) {
			e.printStackTrace();
			ToastUtil.showToast(activity.getApplicationContext(), e.toString());
		}
	}
	
	

}
