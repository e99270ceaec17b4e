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
 * Appends the first URL of each upload response to activity.uploadedUrls. Once it holds
 * expectedCount URLs, it signals the activity's handler.
 */
class PhotoUploadCallback extends RequestCallBack<String> {
    final PhotoUploadTask owner;
    private final int expectedCount;

    PhotoUploadCallback(PhotoUploadTask owner, int expectedCount) {
        this.owner = owner;
        this.expectedCount = expectedCount;
    }

    public void onFailure(HttpException error, String message) {
        // Any failure shows a toast and dismisses the loading dialog. uploadedUrls is left
        // unchanged.
        ToastUtil.showToast(this.owner.activity.getApplicationContext(), "上传失败检查网络");
        this.owner.activity.dialog.dismissLoading();
    }

    public void onSuccess(ResponseInfo<String> info) {
        LogUtils.d("成功的获取到了地址：" + info.result);

        try {
            String data = JsonHandler.parseDataString(info.result);
            JSONArray array = new JSONArray(data);
            String url = array.getString(0);
            // String.valueOf turns a null uploadedUrls into the text "null", which would then come
            // before the first URL.
            // Each URL gets a trailing comma, so the text grows as "" → "a," → "a,b,".
            this.owner.activity.uploadedUrls = String.valueOf(this.owner.activity.uploadedUrls) + url + ",";
            // split drops the trailing empty entry, so "a,b," yields 2 entries, one per upload.
            String[] urls = this.owner.activity.uploadedUrls.split(",");
            LogUtils.v("Url地址:" + this.owner.activity.uploadedUrls);
            // The check is for exact equality. The handler gets message 1 only when the count
            // lands on expectedCount, and responses past that send nothing.
            if(urls.length == this.expectedCount) {
                LogUtils.e("最终的Url地址:" + this.owner.activity.uploadedUrls);
                Message message = new Message();
                message.what = 1;
                message.obj = this.owner.activity.uploadedUrls;
                this.owner.activity.handler.sendMessage(message);
            }
        } catch (JsonHandlerException e) {
            // Parse errors dismiss the dialog and print the trace.
            this.owner.activity.dialog.dismissLoading();
            e.printStackTrace();
        } catch (JSONException e) {
            // JSON errors dismiss the dialog. This includes an empty array, where getString(0)
            // throws.
            this.owner.activity.dialog.dismissLoading();
            e.printStackTrace();
        }

    }
}
