/*
 * Handles a click in SettingActivity. Each click opens IdeaFeedBackActivity with an explicit
 * Intent; it passes no extras and asks for no result.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

class IdeaFeedBackClickListener2 implements View.OnClickListener {
    final SettingActivity activity;

    IdeaFeedBackClickListener2(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, IdeaFeedBackActivity.class);
        activity.startActivity(intent);
    }
}
