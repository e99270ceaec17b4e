package com.syvonix.onemedia.utils;

import android.app.Activity;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;

/**
 * Hands an order to Alipay off the main thread and sends its result string to the handler as
 * message 1, where AlipayResult reads it.
 */
public class AlipayHelper {

	public void pay(final Activity activity, final Handler handler, String amount,
			String orderNumber, String notifyUrl) {
		final String orderInfo = "out_trade_no=\"" + orderNumber + "\"&total_fee=\"" + amount
				+ "\"&notify_url=\"" + notifyUrl + "\"";
		new Thread() {
			@Override
			public void run() {
				String result = new PayTask(activity).pay(orderInfo, true);
				handler.obtainMessage(1, result).sendToTarget();
			}
		}.start();
	}
}
