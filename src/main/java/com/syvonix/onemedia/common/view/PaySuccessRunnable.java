/*
 * Runs the success sequence on its own thread. Messages 1, 2 and 3 go out 300 ms and then 2000 ms
 * apart, so the animation and the still image show before dismissal; then the completion listener
 * runs and MyCoffersActivity starts. Sleeping here keeps the main thread free.
 */
package com.syvonix.onemedia.common.view;

import android.content.Intent;

import com.syvonix.onemedia.personalcenter.MyCoffersActivity;

class PaySuccessRunnable implements Runnable {
    final WithdrawCallback callback;

    PaySuccessRunnable(WithdrawCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            callback.dialog.handler.sendEmptyMessage(1); // 1代表支付成功
            Thread.sleep(300);
            callback.dialog.handler.sendEmptyMessage(2);
            Thread.sleep(2000);
            callback.dialog.handler.sendEmptyMessage(3);
            callback.dialog.payListener.onComplete();
            Intent intent = new Intent();
            intent.setClass(callback.dialog.context, MyCoffersActivity.class);
            callback.dialog.context.startActivity(intent);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
