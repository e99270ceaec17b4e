/*
 * Converts the upload reply into a message for the ImageUploadTask's handler. arg2 is 0 with the
 * first remote URL of the data array in obj, or -1 with an error text in obj.
 */
package com.syvonix.onemedia.adver.task;

import android.os.Message;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 描述：图片上传(加载)之后的回调
 */
class UploadCallback extends RequestCallBack<String> {

    final ImageUploadTask task;

    UploadCallback(ImageUploadTask imageUploadTask) {
        this.task = imageUploadTask;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        Message msg = task.createMessage();
        msg.arg2 = -1;
        msg.obj = s;
        task.handler.sendMessage(msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Message msg = task.createMessage();
        LogUtils.d("成功的获取到了地址："+responseInfo.result);
        try {
            // JsonHandler extracts the data part as a string, which must itself parse as a JSON
            // array; its exception message becomes the error text.
            String resultData = JsonHandler.parseDataString(responseInfo.result);
            JSONArray dataArray = new JSONArray(resultData);
            // An empty array makes getString throw JSONException, which is reported with the fixed
            // JSON error text.
            String remoteUrl = dataArray.getString(0);    //服务端生成的图片地址

            msg.arg2 = 0;
            msg.obj = remoteUrl;

        } catch (JsonHandlerException e) {
            msg.arg2 = -1;
            msg.obj = e.getMessage();
            e.printStackTrace();
        } catch (JSONException e) {
            msg.arg2 = -1;
            msg.obj = "json数据处理异常";
            e.printStackTrace();
        } finally {
            // Sending in finally gives the handler a reply for success and both parse failures,
            // with arg2 already set.
            task.handler.sendMessage(msg);
        }
    }
}
