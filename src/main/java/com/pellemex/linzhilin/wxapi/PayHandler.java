package com.pellemex.linzhilin.wxapi;

import android.os.Handler;
import android.os.Message;

/**
 * Routes the two pay steps to WxPayHelper. Message 0 runs prepareAndSendPay and message 1 runs
 * sendPay, while other values are ignored. The no-argument Handler constructor ties it to the
 * Looper of the thread that builds WxPayHelper.
 */
class PayHandler extends Handler {
    final WxPayHelper owner;

    PayHandler(WxPayHelper wxPayHelper) {
        owner = wxPayHelper;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 0:
                owner.prepareAndSendPay();
                break;
            case 1:
                owner.sendPay();
                break;
        }
    }
}
