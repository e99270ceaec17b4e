/*
 * Runs a one-second countdown for ForgetPayPasswordActivity. Each message 0 lowers the activity's
 * shared counter and reschedules itself through the activity's countdownHandler while time
 * remains. At zero it restores the get-code button.
 */
package com.syvonix.onemedia.personalcenter;

import android.os.Handler;
import android.os.Message;

import com.pellemex.linzhilin.R;

class CountdownHandler extends Handler {

	final ForgetPayPasswordActivity activity;

	CountdownHandler(ForgetPayPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Any value of 1 or less before the decrement ends the countdown on this tick. For
			// example, 0 set after a failed code request becomes -1 and takes the else branch.
			activity.countdownSeconds--;
			if (activity.countdownSeconds > 0) {
				activity.countdownHandler.sendEmptyMessageDelayed(0, 1000);
				activity.getCodeText.setText("        "+ activity.countdownSeconds + "s      ");

			} else {
				// Text, focusability, clickability and the blue background are restored together
				// so the button can start a new request.
				activity.getCodeText.setText("获取验证码");
				activity.getCodeText.setFocusable(true);
				activity.getCodeText.setClickable(true);
				activity.getCodeText.setBackgroundResource(R.drawable.btn_blue_selector);
			}
			break;
		default:
			break;
		}
	}

}
