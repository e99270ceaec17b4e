/*
 * Handles the reply to a verification-code request for one phone number. The reply is parsed into
 * a MessageBean with the activity's gson. Code 12000 confirms the request and stores the phone
 * under "unregist_phone"; a network failure or any other code only shows a toast.
 */
package com.syvonix.onemedia.verficenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.syvonix.onemedia.beans.MessageBean;
import com.syvonix.onemedia.utils.ToastUtil;

class RegistCodeCallback extends RequestCallBack<String> {
	final RegistActivity activity;
	private final String phone;
	RegistCodeCallback(RegistActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		LogUtils.e("failed-->" + arg1);
		ToastUtil.showToast(activity.getApplicationContext(), "获取验证码失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		LogUtils.e("success-->" + arg0.result);
		MessageBean messageBean = activity.gson.fromJson(arg0.result, MessageBean.class);
		// Only 12000 counts as sent; for any other code the server's msg is shown as it is.
		if (messageBean.getCode() == 12000) {
			ToastUtil.showToast(activity.getApplicationContext(), "获取验证码成功,请等待..");
			// onResume refills the phone field from this key
			activity.prefs.putString2("unregist_phone", phone);
		} else {
			ToastUtil.showToast(activity.getApplicationContext(), messageBean.getMsg());
		}
	}
}
