/*
 * Listens for the in-app "get_recevier" broadcast that MyReceiver sends for each arriving
 * notification. It sets MainActivity.hasNewMessage and swaps the mine tab to the new-message icon;
 * other actions are ignored.
 */
package com.syvonix.onemedia.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pellemex.linzhilin.R;

class MainReceiver extends BroadcastReceiver {

    final MainActivity mainActivity;

    MainReceiver(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("get_recevier")) {
            mainActivity.hasNewMessage = true;
            mainActivity.mineTab.setIconResource(R.drawable.wode_youxiaoxi1);
        }
    }
}
