/*
 * Handles a click in SettingActivity. Each click opens RelevantAgreementActivity with an explicit
 * Intent; it passes no extras and asks for no result.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

class RelevantAgreementClickListener implements View.OnClickListener {
    final SettingActivity activity;

    RelevantAgreementClickListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, RelevantAgreementActivity.class);
        activity.startActivity(intent);
    }
}
