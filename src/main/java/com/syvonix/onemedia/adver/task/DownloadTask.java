/*
 * Runnable that downloads one server file to a fresh temp path and reports back through a Handler.
 * run builds the path and starts an HttpUtils download with a DownloadCallback. That callback tags
 * its result message through createMessage and then calls notifyMediaScanner on the saved file.
 */
package com.syvonix.onemedia.adver.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.HttpUtils;

import java.io.File;

/**
 * 下载文件的任务
 */
public class DownloadTask  implements Runnable{
    /**
     * Package-visible so DownloadCallback can put the URL in its failure message and post to this
     * handler.
     */
    String url;
    Handler handler;
    private Context context;
    private int taskIndex;
    private int what;
    private HttpUtils http;
    private String tempPath;        //本地临时路径

    /**
     * @param handler   接收消息的Handler
     * @param http HttpUtils对象
     * @param url 服务端文件地址
     * @param taskIndex 任务下标
     * @param what 消息类型
     */
    public DownloadTask(Context context,Handler handler, HttpUtils http, String url, int taskIndex, int what)  {
        this.url = url;
        this.taskIndex = taskIndex;
        this.handler = handler;
        this.http = http;
        this.what = what;
        this.context = context;
    }

    /**
     * 创建一个包含taskIndex标识的新Message
     */
    final Message createMessage(){
        // Message.obtain takes a pooled message, and arg1 lets the receiver tell which of several
        // tasks is answering.
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = taskIndex;
        return msg;
    }

    /**
     * 通知媒体库更新
     */
    final void notifyMediaScanner(File file) {
        // KitKat and above request a scan of just this file; older releases broadcast
        // media-mounted for the whole external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
        } else {
            context.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
    }

    @Override
    public void run() {
        tempPath = DownloadDir.createTempFilePath();
        http.download(url,tempPath,new DownloadCallback(this));
    }
}
