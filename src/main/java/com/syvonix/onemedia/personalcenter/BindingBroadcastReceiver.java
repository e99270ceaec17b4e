/*
 * Logs each broadcast it receives for the binding screen and has the activity show its withdraw
 * title; the intent's action and extras are ignored, so every broadcast it is registered for has
 * the same effect.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syvonix.onemedia.utils.LogUtils2;

class BindingBroadcastReceiver extends BroadcastReceiver {

    final BindingActivity activity;

    BindingBroadcastReceiver(BindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils2.debug("接受到了广播");
        activity.showWithdrawTitle();
    }
}
