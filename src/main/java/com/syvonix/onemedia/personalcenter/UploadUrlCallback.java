/*
 * Handles the reply to one image upload made by UploadImagesTask and appends the returned URL to
 * the uploadedUrls string on task.activity. Several replies share that string, and its
 * comma-separated count decides when the batch is complete. A transport failure toasts and
 * dismisses the loading dialog. A parse failure only dismisses it, and in either case that reply
 * sends no message.
 */
package com.syvonix.onemedia.personalcenter;

import android.os.Message;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Collects one uploaded image URL per response into activity.uploadedUrls. Message 1 is sent once
 * totalCount URLs have arrived.
 */
class UploadUrlCallback extends RequestCallBack<String> {
    final UploadImagesTask task;
    /**
     * Number of URLs uploadedUrls must hold before message 1 is sent.
     */
    private final int totalCount;

    UploadUrlCallback(UploadImagesTask task, int totalCount) {
        this.task=task;
        this.totalCount=totalCount;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        ToastUtil.showToast(task.activity.getApplicationContext(), "上传失败检查网络");
        task.activity.dialog.dismissLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        LogUtils.d("成功的获取到了地址：" + arg0.result);
        try {
            try {
                // The payload string must be a JSON array and only its first element is used; e.g.
                // ["u1","u2"] adds u1.
                String urlJson = JsonHandler.parseDataString(arg0.result);
                JSONArray urlArray = new JSONArray(urlJson);
                String url = urlArray.getString(0);
                // uploadedUrls is comma-terminated. E.g. "a,b," splits into 2 items, because
                // String.split drops trailing empty strings.
                task.activity.uploadedUrls += url + ",";
                String[] urlArr = task.activity.uploadedUrls.split(",");
                LogUtils.v("Url地址:" + task.activity.uploadedUrls);
                // Completion needs an exact match: with totalCount 3 it fires on the third URL.
                // uploadedUrls is not reset here, so anything already in it counts toward the
                // total.
                if (urlArr.length == totalCount) {
                    LogUtils.e("最终的Url地址:" + task.activity.uploadedUrls);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = task.activity.uploadedUrls;
                    task.activity.messageHandler.sendMessage(msg);
                }
            } catch (JsonHandlerException e) {
                // A payload that JsonHandler rejects only dismisses the dialog and prints the
                // trace, with no toast.
                task.activity.dialog.dismissLoading();
                e.printStackTrace();
            }
        } catch (JSONException e) {
            // An invalid JSON array is handled the same way, by the outer catch.
            task.activity.dialog.dismissLoading();
            e.printStackTrace();
        }
    }

}
