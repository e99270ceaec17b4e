/*
 * Stops an update download when the notification's cancel button broadcasts "update_cancel":
 * cancels the HTTP handler if there is one, removes the progress notification and stops the owning
 * service.
 */
package com.syvonix.onemedia.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lidroid.xutils.util.LogUtils;

class CancelReceiver extends BroadcastReceiver {
    final UpdateService service;

    CancelReceiver(UpdateService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.e("onReceive-->" + intent.getAction());
        // This literal must equal UpdateService's cancelAction, which feeds both its filter and
        // the button's PendingIntent.
        if(intent.getAction().equals("update_cancel")) {
          if(service.downloadHandler!=null){
              service.downloadHandler.cancel();
          }
          service.notificationManager.cancel(service.notificationId);
          service.stopSelf();
        }
    }
}
