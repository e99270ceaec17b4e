/*
 * Runnable that uploads one local image in a POST request as the body field photo and reports the
 * outcome to a Handler through UploadCallback. Files over one megabyte are compressed to bytes
 * first, and smaller files are sent as they are.
 */
package com.syvonix.onemedia.adver.task;

import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.syvonix.onemedia.common.view.BitmapUtils2;

import java.io.ByteArrayInputStream;
import java.io.File;

/**
 * 描述：上传图片到服务器
 */
public class ImageUploadTask implements Runnable {

    private String filePath;    //本地文件路径
    /**
     * Package-visible because UploadCallback posts every result to it.
     */
    Handler handler;
    private int taskIndex;
    private int what;
    private HttpUtils http;

    /**
     * @param handler    接收消息的Handler
     * @param http       HttpUtils对象
     * @param filePath   本地文件路径
     * @param taskIndex  任务下标
     * @param what       消息类型
     */
    public ImageUploadTask(Handler handler, HttpUtils http, String filePath, int taskIndex, int what) {
        this.filePath = filePath;
        this.taskIndex = taskIndex;
        this.handler = handler;
        this.http = http;
        this.what = what;
    }

    /**
     * 创建一个包含taskIndex标识的新Message
     */
    final Message createMessage() {
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = taskIndex;
        return msg;
    }

    @Override
    public void run() {
        RequestParams params = new RequestParams();

        //压缩图片，并转化为数据流
        File localFile= new File(filePath);
        // length() is 0 for a missing file, so a bad path takes the uncompressed branch.
        long fileSize = localFile.length();
        // The threshold is 1024*1024 = 1,048,576 bytes: a 2,000,000 byte file is compressed, and a
        // 500,000 byte file is sent unchanged.
        if(fileSize > 1024*1024){   //大于1M
            byte[] compressedData = BitmapUtils2.compressToBytes(filePath);
            // When compression returns null, no photo field is added and the request is still sent
            // without it.
            if(compressedData!=null){
                long compressedSize = compressedData.length;
                ByteArrayInputStream byteStream = new ByteArrayInputStream(compressedData);
                // The byte count is passed along because a stream carries no length of its own.
                params.addBodyParameter("photo", byteStream, compressedSize);
            }
        }else{
            params.addBodyParameter("photo", localFile);
        }
        http.send(HttpRequest.HttpMethod.POST, "https://www.adserver.example/spread/uploadImage", params,new UploadCallback(this));
    }
}
