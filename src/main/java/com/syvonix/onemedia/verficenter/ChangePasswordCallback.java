/*
 * Handles the password-update reply. A transport failure shows a network toast. A received body
 * goes through JsonHandler.checkResult, which throws on a bad or rejected result. Success shows a
 * toast and finishes the screen. Either exception's text is shown as a toast and the screen stays
 * open.
 */
package com.syvonix.onemedia.verficenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class ChangePasswordCallback extends RequestCallBack<String> {
	final ChangePasswordActivity activity;
	ChangePasswordCallback(ChangePasswordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(HttpException arg0, String arg1) {
		ToastUtil.showToast(activity.getApplicationContext(), "请检查网络");
	}
	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		try {
			JsonHandler.checkResult(arg0.result);
			ToastUtil.showToast(activity.getApplicationContext(), "密码修改成功");
			activity.finish();
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.showToast(activity.getApplicationContext(), e+"");
		} catch (JsonHandlerException e) {
			e.printStackTrace();
			ToastUtil.showToast(activity.getApplicationContext(), e+"");
		}
	}
}
