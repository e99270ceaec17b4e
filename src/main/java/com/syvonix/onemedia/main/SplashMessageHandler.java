/*
 * Processes the splash screen's navigation messages on the main thread, where SplashActivity
 * creates it. Code 0 opens MainActivity directly. Code 1 runs a VersionChecker given this same
 * handler and code 2. Code 2 reads a download path from msg.obj: an empty or null path opens
 * MainActivity, and any other path goes to startUpdate. Each branch that opens MainActivity also
 * finishes the splash.
 */
package com.syvonix.onemedia.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.syvonix.onemedia.update.VersionChecker;

class SplashMessageHandler extends Handler {

    final SplashActivity splashActivity;

    SplashMessageHandler(SplashActivity activity) {
        this.splashActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                splashActivity.finish();
                break;
            case 1:
                //检查更新，回调
                new VersionChecker(splashActivity, splashActivity.handler, 2).checkUpdate();
                break;
            case 2:
                String path = (String) msg.obj;
                if (TextUtils.isEmpty(path)) {
                    splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                    splashActivity.finish();
                } else {
                    splashActivity.startUpdate(path);
                }
                break;
        }
    }
}
