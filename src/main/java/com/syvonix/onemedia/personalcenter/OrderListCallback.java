/*
 * Receives the order-list response for MyOrderMainFragment. It dismisses the loading dialog,
 * parses the data object's "list" array into AdverOrederBean rows, stores them as latestPage,
 * appends them to orderList and records whether another page may exist. It then sends message 290
 * to redraw the list, or 288 on a network or parse failure so that only the refresh animation
 * stops.
 */
package com.syvonix.onemedia.personalcenter;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.AdverOrederBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderListCallback extends RequestCallBack<String> {
    final MyOrderMainFragment fragment;
    /**
     * Page size of the request, fixed at construction and used to judge whether the page was full.
     */
    private final int requestPageSize;

    OrderListCallback(MyOrderMainFragment fragment, int pageSize) {
        this.fragment = fragment;
        requestPageSize = pageSize;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        fragment.dialog.dismissLoading();
        fragment.handler.sendEmptyMessage(288);
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        fragment.dialog.dismissLoading();
        Log.i("position",info.result);
        try {
            JSONObject dataJson = JsonHandler.parseDataObject(info.result);
            // When parseDataObject returns null nothing is appended and hasMoreData keeps its
            // previous value, yet 290 still follows.
            if (dataJson != null) {
                JSONArray jsonArray = dataJson.getJSONArray("list");
                fragment.latestPage = JsonHandler.fromJsonList(jsonArray
                        .toString(), AdverOrederBean[].class);
                // A short page marks the end: with 30 requested, 30 rows keep hasMoreData true and
                // 12 rows set it false.
                if (fragment.latestPage.size() < requestPageSize) {
                    fragment.hasMoreData = false;
                } else {
                    fragment.hasMoreData = true;
                }
                fragment.orderList.addAll(fragment.latestPage);
            }
           fragment.handler.sendEmptyMessage(290);
        } catch (JSONException e) {
           fragment.handler.sendEmptyMessage(288);
            e.printStackTrace();
        } catch (JsonHandlerException e) {
           fragment.handler.sendEmptyMessage(288);
            e.printStackTrace();
        }
    }
}
