/*
 * Main-thread side of the payment flow. Message 1 plays the success GIF, 2 replaces it with the
 * still success image, 3 dismisses the dialog, and 4 restores the empty keypad; any other what
 * value is ignored.
 */
package com.syvonix.onemedia.common.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.pellemex.linzhilin.R;

class PayPwdHandler extends Handler {

    final PayPwdDialog dialog;

    PayPwdHandler(PayPwdDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void handleMessage(Message msg) {
        if(msg.what == 1) {
            com.bumptech.glide.Glide.with(dialog.context).load(Integer.valueOf(R.drawable.gif_pay_success)).asGif().into(dialog.payStateImage);
        } else if(msg.what == 2) {
            com.bumptech.glide.Glide.with(dialog.context).load(Integer.valueOf(R.drawable.bg_pay_success)).into(dialog.payStateImage);
        } else if(msg.what == 3) {
            dialog.dismiss();
        } else if(msg.what == 4) {
            dialog.payPwdLayout.setVisibility(View.VISIBLE);
            dialog.payStateLayout.setVisibility(View.GONE);
            dialog.backLayout.setClickable(true);
            for(ImageView dot : dialog.pwdDots) {
                dot.setVisibility(View.GONE);
            }
            // A fresh buffer, together with every dot hidden above, makes the next entry start
            // again at dot index 0.
            dialog.pwdBuffer = new StringBuffer();
        }
    }
}
