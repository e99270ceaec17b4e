/*
 * Receives the login outcome. Both paths dismiss the loading dialog; success closes the login
 * screen and failure shows the error text.
 */
package com.syvonix.onemedia.verficenter;

import android.content.Intent;

import com.syvonix.onemedia.utils.OperationListener;
import com.syvonix.onemedia.utils.ToastUtil;

class LoginResultListener implements OperationListener {
	final LoginActivity activity;
	LoginResultListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Object obj) {
		activity.dialog.dismissLoading();
		activity.finish();
	}

	@Override
	public void onFailure(Object obj) {
		activity.dialog.dismissLoading();
		// A failure text containing the unregistered marker stores the number under three keys,
		// covering those RegistActivity and LoginActivity prefill from, and opens registration
		// with tag 1.
		if(obj.toString().contains("未注册")) {
			ToastUtil.showToast(activity.getApplicationContext(), obj.toString()+",请先注册");
			activity.prefs.putString2("unregist_phone", activity.phone);
			//记录登录页面输入的未注册号码
			activity.prefs.putString2("login_username", activity.phone);
			activity.prefs.putString2("IConstants.LOGIN_USERNAME", activity.phone);
			activity.startActivity(new Intent(activity, RegistActivity.class).putExtra("tag","1"));
		} else {
			ToastUtil.showToast(activity.getApplicationContext(), obj.toString());			
		}
		
	}
	
}
