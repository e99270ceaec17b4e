/*
 * Fills MediaPayActivity's balance view from the balance-query reply, closing the loading dialog
 * first whether the request succeeded or failed.
 */
package com.syvonix.onemedia.paycenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class BalanceQueryCallback extends RequestCallBack<String> {

	final MediaPayActivity activity;

	BalanceQueryCallback(MediaPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.dialog.dismissLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		activity.dialog.dismissLoading();
		String balance;
		try {
			JSONObject object = new JSONObject(info.result);
			JSONObject data = object.getJSONObject("data");
			// The balance arrives in cents and is divided by 100 for display: "1234" shows as
			// 12.34 and "1230" as 12.3, since the double becomes text with no fixed decimals; an
			// empty balance leaves the view unchanged.
			balance = data.getString("balance");
			if (balance != null && balance.length() > 0) {
				double money = Double.valueOf(balance);
				activity.balanceView.setText(money / 100.0 + "");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
