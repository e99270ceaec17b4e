/*
 * Receives the update APK download events and drives UpdateService through them. The start event
 * registers the cancel receiver and posts the notification at 0 percent, and it must come before
 * any progress event, because progress updates reuse the views built there. A failure removes the
 * notification and stops the service. A success opens the system installer only if the archive
 * carries this app's package name and signatures; in every case the notification is then removed
 * and the service stops.
 */
package com.syvonix.onemedia.update;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.Arrays;

class DownloadCallback extends RequestCallBack<File> {
    final UpdateService service;

    DownloadCallback(UpdateService service) {
        this.service = service;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);
        LogUtils.e("total-->" + total);
        LogUtils.e("current-->" + current);
        LogUtils.e("isUploading-->" + isUploading);
        // Bytes received as a percentage: 512 of 2048 gives 0.25 * 100 = 25. The float cast stops
        // integer division from turning every partial value into 0.
        service.updateProgress((int) (((float) current / total) * 100));
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LogUtils.e("onFailure-->" + s);
        service.notificationManager.cancel(service.notificationId);
        service.stopSelf();
    }

    @Override
    public void onStart() {
        //注册广播接收器
        service.registerReceiver(service.cancelReceiver, service.cancelFilter);
        //显示通知
        service.showProgressNotification(0);
        super.onStart();
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        LogUtils.e("onSuccess-->path-->" + responseInfo.result.getPath());
        if (!hasMatchingSignature(new File(service.apkPath))) {
            LogUtils.e("onSuccess-->signature mismatch");
            service.notificationManager.cancel(service.notificationId);
            service.stopSelf();
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(new File(service.apkPath));
        intent.setDataAndType(uri,
                "application/vnd.android.package-archive");
        service.startActivity(intent);
        service.notificationManager.cancel(service.notificationId);
        service.stopSelf();
    }

    /**
     * Returns true only when the archive parses, lists at least one signature, declares this app's
     * package name, and has a signature array equal to the installed one element by element. A
     * failed lookup of the installed package returns false.
     */
    private boolean hasMatchingSignature(File apk) {
        PackageManager pm = service.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(service.getPackageName(), PackageManager.GET_SIGNATURES);
            return service.getPackageName().equals(archive.packageName)
                    && Arrays.equals(own.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
