/*
 * Starts an update check from SettingActivity. Each click shows a toast and then sends message 1
 * to activity.handler; SettingHandler maps code 1 to a VersionChecker update check.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

import com.syvonix.onemedia.utils.ToastUtil;

class CheckUpdateClickListener implements View.OnClickListener {
    final SettingActivity activity;

    CheckUpdateClickListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    public void onClick(View view) {
        ToastUtil.showToast(activity.getApplicationContext(), "\u68c0\u6d4b\u662f\u5426\u6709\u6700\u65b0\u7248\u672c...");
        activity.handler.sendEmptyMessage(1);
    }
}
