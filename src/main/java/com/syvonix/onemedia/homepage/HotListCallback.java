/*
 * Loads a page of hot media for HotListActivity and reports the outcome to the activity's handler.
 * Message 288 only ends the pull-to-refresh indicator, while 290 shows the new rows. On success
 * the data array is parsed into HotMedia objects, which are kept in hotMediaBuffer and appended to
 * hotMediaList, the list the adapter reads directly.
 */
package com.syvonix.onemedia.homepage;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.HotMedia;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HotListCallback extends RequestCallBack<String> {
    final HotListActivity activity;

    HotListCallback(HotListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.dialog.dismissLoading();
        ToastUtil.showToast(activity, "检查网络！");
        // A failure also sends 288 so the refresh indicator does not keep spinning.
        activity.handler.sendEmptyMessage(288);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.dialog.dismissLoading();
        Log.i("positon", responseInfo.result);
        try {
            JSONArray array = new JSONObject(responseInfo.result).getJSONArray("data");
            activity.hotMediaBuffer = JsonHandler.fromJsonList(array.toString(), HotMedia[].class);
            // Rows are appended, so rows already in hotMediaList stay ahead of the new ones.
            activity.hotMediaList.addAll(activity.hotMediaBuffer);
            activity.handler.sendEmptyMessage(290);
        } catch (JSONException e) {
            // A malformed response takes the same 288 path as a network failure, but without the
            // toast.
            activity.handler.sendEmptyMessage(288);
            e.printStackTrace();
        }
    }
}
