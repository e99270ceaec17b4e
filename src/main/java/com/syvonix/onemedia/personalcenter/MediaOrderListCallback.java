/*
 * Parses one page of orders, appends it to the fragment's shared list, updates hasMoreData and
 * refreshes the adapter. Both outcomes hide the loading dialog and end the pull-to-refresh
 * animation.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.MyAppealBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

/** Adds a page of the 朋友圈 tab's orders to MyOrderFeedbackFragment's list. */
class MediaOrderListCallback extends RequestCallBack<String> {
    final MyOrderFeedbackFragment fragment;
    private final int requestPageSize;

    MediaOrderListCallback(MyOrderFeedbackFragment fragment, int pageSize) {
        this.fragment = fragment;
        // The page size that was requested is kept to judge whether another page may exist.
        requestPageSize = pageSize;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        fragment.dialog.dismissLoading();
        fragment.orderListView.onRefreshComplete();
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        fragment.dialog.dismissLoading();
        try {
            JSONArray jsonArray = JsonHandler.parseDataObject(info.result).getJSONArray("list");
            List<MyAppealBean> page = JsonHandler.fromJsonList(jsonArray.toString(), MyAppealBean[].class);
            // With a size of 30, a page of 30 sets hasMoreData and a page of 12 clears it. An
            // exact last page of 30 still allows one more request, which returns empty.
            fragment.hasMoreData = page.size() >= requestPageSize;
            fragment.orderList.addAll(page);
            fragment.orderAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (JsonHandlerException e) {
            e.printStackTrace();
        }
        fragment.orderListView.onRefreshComplete();
    }
}
