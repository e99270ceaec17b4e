/*
 * Loads a page of notices for NoticationActivity and signals the activity's handler. It sends 290
 * after new rows are appended to notices, and 288 to end the refresh indicator on any failure. The
 * list array inside the data object is parsed into NoticationBean items, which are kept in
 * noticesBuffer and added to the shared notices list that the adapter reads.
 */
package com.syvonix.onemedia.homepage;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.NoticationBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;

class NoticeListCallback extends RequestCallBack<String> {
    final NoticationActivity activity;

    NoticeListCallback(NoticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.dialog.dismissLoading();
        ToastUtil.showToast(activity.getApplicationContext(),
                "检查网络！");
        activity.handler
                .sendEmptyMessage(288);
        // On failure, page drops by one only when it is above 1, so it never goes below 1.
        // NoticeHandler compares page with 1 to choose between building a new adapter and
        // notifying the existing one.
        if (activity.page > 1)
            activity.page--;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.dialog.dismissLoading();
        try {
            JSONArray array = JsonHandler.parseDataObject(responseInfo.result)
                    .getJSONArray("list");
            activity.noticesBuffer = JsonHandler.fromJsonList(array.toString(), NoticationBean[].class);
            activity.notices.addAll(activity.noticesBuffer);
            activity.handler
                    .sendEmptyMessage(290);
        } catch (JSONException e) {
            // A parse failure takes the same path as a network failure, but without the toast.
            e.printStackTrace();
            activity.handler
                    .sendEmptyMessage(288);
            if (activity.page > 1)
                activity.page--;
        } catch (JsonHandlerException e) {
            activity.handler
                    .sendEmptyMessage(288);
            e.printStackTrace();
            if (activity.page > 1)
                activity.page--;
        }
    }
}
