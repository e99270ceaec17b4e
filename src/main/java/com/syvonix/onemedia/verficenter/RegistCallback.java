/*
 * Handles the signup reply. Both outcomes dismiss the loading dialog, a transport failure shows a
 * registration-failed toast, and a received body goes through JsonHandler.checkResult. When that
 * passes, the phone and password from the fields are stored under the keys LoginActivity prefills
 * from, and an auto-login starts with RegistAutoLoginListener. A JSON parse error shows a fixed
 * message, while a rejected result shows the exception's message.
 */
package com.syvonix.onemedia.verficenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.syvonix.onemedia.utils.ApiRequests;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class RegistCallback extends RequestCallBack<String> {
	final RegistActivity activity;
	RegistCallback(RegistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.dialog.dismissLoading();
		LogUtils.e("failed-->"+arg1);
		ToastUtil.showToast(activity.getApplicationContext(), "注册失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		activity.dialog.dismissLoading();
		try {
			JsonHandler.checkResult(arg0.result);
			activity.prefs.putString2("login_username", activity.phoneInput.getText().toString());
			activity.prefs.putString2("login_pwd", activity.passwordInput.getText().toString());
			ToastUtil.showToast(activity.getApplicationContext(), "注册成功,自动登录..");
			ApiRequests.autoLogin(activity, new RegistAutoLoginListener(this));
		} catch (JSONException e) {
			ToastUtil.showToast(activity.getApplicationContext(), "json数据处理异常");
		} catch (JsonHandlerException e) {
			ToastUtil.showToast(activity.getApplicationContext(), e.getMessage());
		}
	}
}
