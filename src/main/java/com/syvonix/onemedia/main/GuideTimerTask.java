/*
 * Runs on the Timer's background thread and routes away from the guide. It opens WelcomeActivity
 * when "isEnter" is true or unset, otherwise SplashActivity, then finishes the guide.
 */
package com.syvonix.onemedia.main;

import android.content.Intent;

import java.util.TimerTask;

class GuideTimerTask extends TimerTask {

    final GuideActivity activity;

    GuideTimerTask(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Default true means a first launch with nothing stored shows the welcome pages;
        // WelcomeActivity later stores false.
        boolean isEnter = activity.prefs.getBoolean("isEnter", true);
        if (isEnter) {
            activity.startActivity(new Intent(activity, WelcomeActivity.class));
        } else {
            activity.startActivity(new Intent(activity, SplashActivity.class));
        }
        activity.finish();

    }
}
