/*
 * Handles a click on a SettingActivity view. Each click opens AboutMeActivity with an explicit
 * Intent, started from the activity this listener holds.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

class AboutMeClickListener implements View.OnClickListener {
    final SettingActivity activity;

    AboutMeClickListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, AboutMeActivity.class);
        activity.startActivity(intent);
    }
}
