/*
 * Turns the outcome of a DownloadTask download into one Handler message. The message is tagged by
 * createMessage with the task's what and index, and arg2 is set to -1 with the URL in obj, or to
 * 0.
 */
package com.syvonix.onemedia.adver.task;

import android.os.Message;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * 描述：下载文件的回调
 */
class DownloadCallback extends RequestCallBack<File> {

    final DownloadTask task;

    DownloadCallback(DownloadTask downloadTask) {
        this.task= downloadTask;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        Message msg = task.createMessage();
        msg.arg2 = -1;
        msg.obj = task.url;
        task.handler.sendMessage(msg);
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        Message msg = task.createMessage();
        msg.arg2 = 0;
        task.handler.sendMessage(msg);

        // The scan request is sent after the message is posted, so the handler can learn of
        // success before the file is indexed.
        task.notifyMediaScanner(responseInfo.result);// 通知媒体库更新
    }
}
