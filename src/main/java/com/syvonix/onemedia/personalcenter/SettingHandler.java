/*
 * Runs SettingActivity's message codes. Code 0 opens MainActivity and finishes the activity, code
 * 1 starts a VersionChecker update check, and code 2 starts the update from the URL in
 * message.obj. Other codes are ignored.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.syvonix.onemedia.main.MainActivity;
import com.syvonix.onemedia.update.VersionChecker;

class SettingHandler extends Handler {
    final SettingActivity activity;

    SettingHandler(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            case 1:
                new VersionChecker(activity, activity.handler, 2).checkUpdate();
                return;
            case 2:
                // message.obj must be a String or null here; any other type throws
                // ClassCastException.
                String downloadUrl = (String) message.obj;
                activity.startUpdate(downloadUrl);
                break;
        }

    }
}
