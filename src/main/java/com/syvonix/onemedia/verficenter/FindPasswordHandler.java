/*
 * Drives the code-button countdown on the recovery screen. Each what-0 message decrements
 * countdownSeconds and, while the count stays positive, reschedules itself one second later and
 * shows the remaining seconds. At zero or below it restores the button's text, focus, clickability
 * and blue background.
 */
package com.syvonix.onemedia.verficenter;

import android.os.Handler;
import android.os.Message;

import com.pellemex.linzhilin.R;

class FindPasswordHandler extends Handler {
	final FindPasswordActivity activity;
	FindPasswordHandler(FindPasswordActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				--activity.countdownSeconds;
				if (activity.countdownSeconds > 0) {
					activity.countdownHandler.sendEmptyMessageDelayed(0, 1000);
					activity.getCodeButton.setText(String.valueOf(activity.countdownSeconds) + "s");
				} else {
					activity.getCodeButton.setText("获取验证码");
					activity.getCodeButton.setFocusable(true);
					activity.getCodeButton.setClickable(true);
					activity.getCodeButton.setBackgroundResource(R.drawable.btn_blue_selector);
				}
			default:
				;
		}
	}
}
