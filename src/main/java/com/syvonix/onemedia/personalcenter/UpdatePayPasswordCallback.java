/*
 * Reports the pay-password update result by toasting the server msg. The activity closes only when
 * code is "12000"; other codes leave the form open for another try.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class UpdatePayPasswordCallback extends RequestCallBack<String> {
	private final UpdatePayPasswordActivity activity;

	UpdatePayPasswordCallback(UpdatePayPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.dialog.dismissLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.dialog.dismissLoading();
		try {
			JSONObject json = new JSONObject(responseInfo.result);
			 ToastUtil.showToast(activity, json.getString("msg"));
			// code is compared as text, so a numeric 12000 in the JSON still matches through
			// getString.
			if (json.getString("code").equals("12000")) {
				activity.finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
