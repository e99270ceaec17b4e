/*
 * Receives the result of a PayPasswordDialog's payment POST. A transport failure, or a response
 * body that JsonHandler.checkResult rejects, sends code 4 to restore the keypad and shows a toast.
 * A body that passes the check starts PayPollRunnable on a new thread to play the success
 * sequence.
 */
package com.syvonix.onemedia.common.view;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class PayRequestCallback extends RequestCallBack<String> {
	final PayPasswordDialog dialog;

	PayRequestCallback(PayPasswordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// Code 4 makes PayStateHandler clear the typed digits and show the keypad again, so the
		// user can retry.
		dialog.handler.sendEmptyMessage(4);
		ToastUtil.showToast(dialog.context, "支付失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		try {
			// checkResult reports rejection by throwing, so reaching the next line means the body
			// passed its check.
			JsonHandler.checkResult(info.result);
			new Thread(new PayPollRunnable(this)).start();
		} catch (JSONException e) {
			e.printStackTrace();
			dialog.handler.sendEmptyMessage(4);
			// The exception's message is shown to the user unchanged.
			ToastUtil.showToast(dialog.context, e.getMessage());
		} catch (JsonHandlerException e) {
			e.printStackTrace();
			dialog.handler.sendEmptyMessage(4);
			ToastUtil.showToast(dialog.context, e.getMessage());
		}
	}
}
