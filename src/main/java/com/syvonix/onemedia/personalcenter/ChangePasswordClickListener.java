/*
 * Handles a click in SettingActivity. Each click opens ChangePasswordActivity with an explicit
 * Intent; it passes no extras and asks for no result.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.verficenter.ChangePasswordActivity;

class ChangePasswordClickListener implements View.OnClickListener {
    final SettingActivity activity;

    ChangePasswordClickListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, ChangePasswordActivity.class);
        activity.startActivity(intent);
    }
}
