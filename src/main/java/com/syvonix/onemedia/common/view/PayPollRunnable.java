/*
 * Runs after the payment request is accepted. It posts codes 1, 2 and 3 to the dialog's handler
 * with pauses between them, then calls the dialog's pay callback.
 */
package com.syvonix.onemedia.common.view;

import android.os.Looper;

class PayPollRunnable implements Runnable {
	final PayRequestCallback task;

	PayPollRunnable(PayRequestCallback task) {
		this.task = task;
	}

	@Override
	public void run() {
		Looper.prepare();
		try {
			// Timing: code 1 is sent at once, code 2 after about 300 ms, and code 3 plus
			// onPaySuccess after about 2300 ms. onPaySuccess runs on this worker thread, not on
			// the handler's thread.
			task.dialog.handler.sendEmptyMessage(1);
			Thread.sleep(300);
			task.dialog.handler.sendEmptyMessage(2);
			Thread.sleep(2000);
			task.dialog.handler.sendEmptyMessage(3);
			task.dialog.callback.onPaySuccess();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		Looper.myLooper().quit();
		Looper.loop();
	}
}
