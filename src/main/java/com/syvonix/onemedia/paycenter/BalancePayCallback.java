/*
 * Handles the order lookup that MediaPayActivity sends when it resumes after a WeChat payment. The
 * loading dialog is closed on every outcome, and the activity finishes with a paySuccess result
 * only for the success code plus the paid status.
 */
package com.syvonix.onemedia.paycenter;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class BalancePayCallback extends RequestCallBack<String> {

	final MediaPayActivity activity;

	BalancePayCallback(MediaPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A network failure only closes the loading dialog and shows no message.
		activity.dialog.dismissLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		activity.dialog.dismissLoading();
		try {
			JSONObject object = new JSONObject(info.result);
			String code = object.getString("code");

			// Only response code "12000" is read as success; any other code shows the server's msg
			// text as a toast.
			if (code.equals("12000")) {
				// paid only when the demand has gone on to 营销中 (2)
				if ("2".equals(object.getJSONArray("data").getJSONObject(0).optString("order_status"))) {
					// If data is an empty array, getJSONObject(0) throws and the parse-error toast
					// below shows instead; any status other than "2" leaves the screen open, so a
					// later resume queries again.
					activity.setResult(Activity.RESULT_OK, new Intent().putExtra(
							"paySuccess", true));
					activity.finish();
				}
			} else {
				// A reply with no msg field is ignored here, so such a failure shows nothing.
				try {
					ToastUtil.showToast(activity.getApplicationContext(),
							object.getString("msg"));
				} catch (Exception e) {
				}
			}

		} catch (JSONException e) {
			ToastUtil.showToast(activity.getApplicationContext(), "json数据处理异常");
			e.printStackTrace();
		}
	}

}
