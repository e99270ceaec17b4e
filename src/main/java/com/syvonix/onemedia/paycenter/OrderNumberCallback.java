/*
 * Takes the order-number reply for MediaPayActivity and passes the number in the data field to
 * startWechatPay or startAlipay, depending on the pay type fixed at construction. Failed requests
 * and replies that cannot be parsed show an error toast.
 */
package com.syvonix.onemedia.paycenter;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class OrderNumberCallback extends RequestCallBack<String> {

	final MediaPayActivity activity;
	private final int payType;

	/**
	 * @param payType
	 *            -- 0-微信 1-支付宝
	 */
	OrderNumberCallback(MediaPayActivity activity, int payType) {
		this.activity = activity;
		this.payType = payType;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtil.showToast(activity.getApplicationContext(), "获取订单号失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		Log.i("position", info.result);
		try {
			JSONObject object = new JSONObject(info.result);
			// A reply without a data field throws here and ends in the toast below.
			String orderNumber = object.getString("data");

			// Any pay type other than 0 goes to Alipay, not only 1.
			if (payType == 0) {
				activity.startWechatPay(orderNumber);
			} else {
				activity.startAlipay(orderNumber);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.showToast(activity.getApplicationContext(), "获取订单号失败");
		}
	}

}
