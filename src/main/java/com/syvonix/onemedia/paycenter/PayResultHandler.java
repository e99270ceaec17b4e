/*
 * Receives payment result messages for MediaPayActivity. For what 1 the Alipay result status
 * chooses between finishing with paySuccess, a pending toast and a failure toast; what 2 shows its
 * object as a check-result toast, and other what values are ignored.
 */
package com.syvonix.onemedia.paycenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.syvonix.onemedia.utils.AlipayResult;
import com.syvonix.onemedia.utils.ToastUtil;

class PayResultHandler extends Handler {

	final MediaPayActivity activity;

	PayResultHandler(MediaPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// msg.obj must be the raw result String; AlipayResult parses it before the status is
			// read.
			AlipayResult payResult = new AlipayResult((String) msg.obj);

			payResult.getResult();

			String resultStatus = payResult.getResultStatus();

			// 判断resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				ToastUtil
						.showToast(activity.getApplicationContext(), "支付成功");
				activity.setResult(
						Activity.RESULT_OK,
						new Intent().putExtra("paySuccess", true));
				activity.finish();
			} else {
				// 判断resultStatus 为非“9000”则代表可能支付失败
				// “8000”代表支付结果还在等待确认
				if (TextUtils.equals(resultStatus, "8000")) {
					ToastUtil.showToast(activity.getApplicationContext(),
							"支付结果确认中");

				} else {
					// 其他值判断为支付失败
					ToastUtil.showToast(activity.getApplicationContext(),
							"支付失败");

				}
			}
			break;
		// The object is appended as text, whatever its type.
		case 2:
			ToastUtil.showToast(activity.getApplicationContext(), "检查结果为："
					+ msg.obj);

		}
	}

}
