/*
 * Handles push-service broadcasts delivered through JPushInterface and branches on the intent
 * action. Registration, custom-message, rich-push and connection-change actions are only logged.
 * An arriving notification sends the in-app broadcast "get_recevier", which MainReceiver uses to
 * mark the mine tab, and sets the shared flag AppConstants.openMineTab to "1", which
 * MainActivity.onResume reads and clears. Opening a notification starts MainActivity with the
 * extra "toNotify", which MainActivity.onNewIntent reads to show the personal page and its notice
 * tab.
 */
package com.syvonix.onemedia.jiguang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.util.LogUtils;
import com.syvonix.onemedia.main.MainActivity;
import com.syvonix.onemedia.utils.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each branch reads its payload from these extras, except the connection-change branch,
        // which reads from the intent directly.
        Bundle bundle = intent.getExtras();
        Log.i("position", JPushInterface.getRegistrationID(context));
        // The constant is the receiver of equals, so a null action matches no branch and only the
        // logging above runs.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle
                    .getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d("TAG", "[MyReceiver] 接收Registration Id : " + regId);
            Log.i("position", "极光推送  用户注册成功====" + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            bundle.getString(JPushInterface.EXTRA_MESSAGE);
            LogUtils.e("极光推送  接收到推送下来的自定义消息====");
            String title = bundle.getString(JPushInterface.EXTRA_TITLE);
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Log.i("position", "title===" + title + "." + JPushInterface.getRegistrationID(context));
            Log.i("position", "message===" + message);
            Log.i("position", "extras===" + extras);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogUtils.e("极光推送  接收到推送下来的通知====");
            String title = bundle
                    .getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            String message = bundle.getString(JPushInterface.EXTRA_ALERT);
            String extras = bundle
                    .getString(JPushInterface.EXTRA_EXTRA);
            Log.i("position", "title===" + title);
            Log.i("position", "message===" + message);
            Log.i("position", "extras===" + extras);
            // Sent before the flag is set. MainReceiver, registered by MainActivity while it
            // exists, reacts by setting hasNewMessage and the new-message icon on the mine tab.
            context.sendBroadcast(new Intent("get_recevier"));
            // Read and reset to "0" by MainActivity.onResume, and reset to "0" again when the app
            // exits by a double back press.
            AppConstants.openMineTab = "1";
            Log.i("position", AppConstants.openMineTab);
            // Extras are parsed as JSON only when non-empty. Malformed JSON or a missing "type"
            // key raises JSONException, which is caught and printed below.
            if (!TextUtils.isEmpty(extras)) {
                try {
                    JSONObject json = new JSONObject(extras);
                    String type = json.getString("type");
                    switch (Integer.parseInt(type)) {
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            //打开自定义的Activity
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Log.e("extras--->", extras + "");
            Intent i = new Intent(context, MainActivity.class);
            // A receiver's context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("toNotify", true);
            context.startActivity(i);
            Log.i("position", AppConstants.openMineTab);

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d("TAG", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: "
                    + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w("TAG", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        }
    }
}
