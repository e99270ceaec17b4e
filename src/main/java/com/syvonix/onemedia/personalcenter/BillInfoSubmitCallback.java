/*
 * Handles the reply to the invoice save request. The loading dialog is dismissed on every outcome,
 * and an accepted reply shows a "submitted" toast while the activity stays open.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class BillInfoSubmitCallback extends RequestCallBack<String> {
	final BillInfoActivity activity;

	BillInfoSubmitCallback(BillInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.dialog.dismissLoading();
		String result = responseInfo.result;
		LogUtils2.debug(result);
		try {
			JsonHandler.checkResult(result);
			ToastUtil.showToast(activity, "提交成功");
		} catch (JSONException e) {
			// A malformed reply is only printed as a stack trace, and the user sees no message.
			e.printStackTrace();
		} catch (JsonHandlerException e) {
			// A reply the server rejects shows the message carried by the exception.
			ToastUtil.showToast(activity, e.getMessage());
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A network failure only dismisses the loading dialog and shows no toast.
		activity.dialog.dismissLoading();
	}
}
