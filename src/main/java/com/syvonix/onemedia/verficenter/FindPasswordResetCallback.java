/*
 * Handles the reset reply by parsing it into a MessageBean; code 12000 means success, and any
 * other code shows the server message. On success the phone and new password are saved under the
 * keys LoginActivity prefills from. An auto-login then runs with AutoLoginListener, which, when it
 * reports success, closes any open login screen and the recovery screen.
 */
package com.syvonix.onemedia.verficenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.syvonix.onemedia.beans.MessageBean;
import com.syvonix.onemedia.utils.ApiRequests;
import com.syvonix.onemedia.utils.ToastUtil;

class FindPasswordResetCallback extends RequestCallBack<String> {
	final FindPasswordActivity activity;
	FindPasswordResetCallback(FindPasswordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(HttpException arg0, String arg1) {
		LogUtils.e("failed-->" + arg1);
		ToastUtil.showToast(activity.getApplicationContext(), "网络请求失败");
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		LogUtils.e("success-->" + arg0.result);
		MessageBean messageBean = activity.gson.fromJson(arg0.result, MessageBean.class);
		if (messageBean.getCode() == 12000) {
			ToastUtil.showToast(activity.getApplicationContext(), "密码修改成功,自动登录..");
			activity.prefs.putString2("login_username", activity.phoneInput.getText().toString());
			activity.prefs.putString2("login_pwd", activity.newPasswordInput.getText().toString());
			ApiRequests.autoLogin(activity, new AutoLoginListener(this));
		} else {
			ToastUtil.showToast(activity.getApplicationContext(), messageBean.getMsg());
		}			
	}
}
