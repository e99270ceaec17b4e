/*
 * Handles the reply to the confirm-acceptance request from the second list screen. On failure it
 * hides the loading dialog and toasts the error text; on success it checks the body and closes the
 * screen.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class FeedBackConfirmCallback extends RequestCallBack<String> {
	final FeedBackListActivity2 activity;
	
	FeedBackConfirmCallback(final FeedBackListActivity2 activity){
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException arg0, String arg1) {
		// The loading dialog is dismissed first on both paths.
		activity.dialog.dismissLoading();
		ToastUtil.showToast(activity.getApplicationContext(), arg1);
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		activity.dialog.dismissLoading();
		try {
			// checkResult either returns or throws. Only a return reaches the success toast and
			// finish; either exception keeps the screen open and toasts the exception text.
			JsonHandler.checkResult(arg0.result);
			ToastUtil.showToast(activity.getApplicationContext(), "确认验收成功");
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
