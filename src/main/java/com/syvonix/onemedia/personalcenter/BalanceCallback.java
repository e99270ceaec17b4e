/*
 * Handles the balance request: both outcomes hide the loading dialog, and a success reads
 * data.balance and shows it divided by 100.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the account balance (sent in fen) in yuan.
 */
class BalanceCallback extends RequestCallBack<String> {
	final MyCoffersActivity activity;

	BalanceCallback(MyCoffersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.dialog.dismissLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		activity.dialog.dismissLoading();
		try {
			// A missing data object or balance key throws JSONException, which is only printed.
			JSONObject data = new JSONObject(info.result).getJSONObject("data");
			String balance = data.getString("balance");
			// An empty balance leaves the text unchanged; for example, "1250" is shown as 12.5.
			if (balance != null && balance.length() > 0) {
				activity.balanceText.setText(Double.valueOf(balance) / 100.0 + "");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
