/*
 * Handles the verification-code request for ForgetPayPasswordActivity. On success the body goes
 * through JsonHandler.checkResult, and the code toasts either a confirmation or the checker's
 * message. On a transport failure it toasts and zeroes the shared countdown.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class VerifyCodeCallback extends RequestCallBack<String>{

	final ForgetPayPasswordActivity activity;

	VerifyCodeCallback(ForgetPayPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtils.e("failed-->" + msg);
		ToastUtil.showToast(activity.getApplicationContext(), "获取验证码失败");
		// Zeroing countdownSeconds makes any pending CountdownHandler tick decrement to -1 and
		// restore the get-code button instead of rescheduling.
		activity.countdownSeconds = 0;
	}
	@Override
	public void onSuccess(ResponseInfo<String> info) {
		LogUtils.e("请求获取验证码===》" + info.result);
		try {
			JsonHandler.checkResult(info.result);
			ToastUtil.showToast(activity.getApplicationContext(), "获取验证码成功,请等待..");
		} catch (JSONException e) {
			ToastUtil.showToast(activity.getApplicationContext(), "json数据处理异常");
		} catch (JsonHandlerException e) {
			ToastUtil.showToast(activity.getApplicationContext(), e.getMessage());
		}
	}

}
