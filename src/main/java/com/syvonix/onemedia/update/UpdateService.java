/*
 * Downloads an update APK, named by the "downloadPath" extra, into a temp folder on external
 * storage and shows its progress in an ongoing notification. onStartCommand picks the target file
 * and starts the download with a DownloadCallback. That callback calls back here to post and
 * refresh the notification, open the installer and stop the service. The package-visible fields
 * are the state shared with DownloadCallback and CancelReceiver. onCreate must run first, since it
 * creates the HTTP client, the notification manager and the cancel receiver those classes use.
 */
package com.syvonix.onemedia.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.util.LogUtils;
import com.pellemex.linzhilin.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UpdateService extends Service {

    String apkPath;
    private File downloadDir;
    private NotificationCompat.Builder notificationBuilder;
    private Notification notification;
    /**
     * One fixed id, so each notify replaces the same notification and a single cancel removes it.
     */
    int notificationId;
    private HttpUtils httpUtils;
    NotificationManager notificationManager;
    HttpHandler<File> downloadHandler;
    IntentFilter cancelFilter;
    BroadcastReceiver cancelReceiver;
    private RemoteViews notificationViews;

    private String logTag = UpdateService.class.getSimpleName();
    private final String cancelAction = "update_cancel";
    private final String tempDir = "onemedia/temp";

    public UpdateService() {
        notificationId = 1;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    //显示下载进度通知
    void showProgressNotification(int progress) {
        // Builds a new builder, views and notification each time. updateProgress later changes
        // these same views and re-posts this notification, so this must have run once before it.
        notificationBuilder = new NotificationCompat.Builder(this);
        notificationViews = new RemoteViews(getPackageName(), R.layout.layout_notification_update);

        //设置取消更新按钮
        Intent cancelIntent = new Intent(cancelAction);
        // Request code 0 and no flags; the broadcast carries only the cancel action, which
        // cancelFilter matches.
        PendingIntent pi = PendingIntent.getBroadcast(getApplicationContext(), 0, cancelIntent, 0);
        notificationViews.setOnClickPendingIntent(R.id.notification_update_img_delete, pi);

        //设置进度
        notificationViews
                .setProgressBar(R.id.notification_update_pb_rate, 100, progress, false);
        notificationBuilder
                .setContent(notificationViews)
                .setWhen(System.currentTimeMillis())
                .setTicker("邻至邻版本更新下载")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_launcher);
        notification = notificationBuilder.build();
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(notificationId, notification);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e(logTag + "onCreate");
        httpUtils = new HttpUtils();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        cancelFilter = new IntentFilter();
        cancelFilter.addAction(cancelAction);
        cancelReceiver = new CancelReceiver(this);
    }

    @Override
    public void onDestroy() {
        LogUtils.e(logTag + "onDestroy");
        unregisterReceiver(cancelReceiver);
        super.onDestroy();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.e(logTag + "onStartCommand");
        // A null intent, as on a sticky restart, or a missing extra gives a null url, and
        // startDownload then stops the service.
        String url = intent == null ? null : intent.getStringExtra("downloadPath");
        LogUtils.e("url-->" + url);
        startDownload(url);
        registerReceiver(cancelReceiver, cancelFilter);
        return super.onStartCommand(intent, flags, startId);
    }

    private void startDownload(String url) {
        if (url == null)
            stopSelf();
        else {
            //判断sdcard是否存在
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                downloadDir = new File(Environment.getExternalStorageDirectory(), tempDir);
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
            }
            // When storage is not mounted, downloadDir keeps its earlier value, which is null on
            // this instance's first command, and no download starts.
            if (downloadDir == null) {
                stopSelf();
            } else {
                //生成apk文件
                String fileName = "onemedia_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".apk";
                apkPath = downloadDir.getPath() + "/" + fileName;
                downloadHandler = httpUtils.download(url, apkPath, new DownloadCallback(this));
            }
        }
    }


    /**
     * Runs on each progress event. It reuses the views and notification from
     * showProgressNotification, so if that never ran, notificationViews is null and this throws.
     */
    final void updateProgress(int progress) {
        notificationViews.setProgressBar(R.id.notification_update_pb_rate, 100, progress, false);
        notificationManager.notify(notificationId, notification);
    }


}
