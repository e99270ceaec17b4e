/*
 * Handles the response to MyOrderDetailListActiivty's order-detail request, writing parsed
 * OrderDetailBean rows into the activity's orderList and signalling its handler. Mode 0 also
 * dismisses the loading dialog. Mode 2 appends and, on any failure, decrements pageNumber, while
 * other modes clear the list before filling it. Message 290 follows a successful parse and 288
 * follows any failure.
 */
package com.syvonix.onemedia.personalcenter;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.OrderDetailBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class OrderDetailCallback extends RequestCallBack<String> {
    final MyOrderDetailListActiivty orderActivity;

    private final int loadMode;
    OrderDetailCallback(MyOrderDetailListActiivty activity, int loadMode) {
        this.orderActivity = activity;
        this.loadMode = loadMode;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // The loading dialog is dismissed only in mode 0, on both failure and success.
        if (loadMode == 0) {
            orderActivity.dialog.dismissLoading();
        }
        ToastUtil.showToast(orderActivity.getApplicationContext(), "网络请求失败");
        orderActivity.handler.sendEmptyMessage(288);
        if (loadMode == 2)
            orderActivity.pageNumber--;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        if (loadMode == 0) {
            orderActivity.dialog.dismissLoading();
        }
        // mode 2 appends the next page, every other mode replaces the list
        if (loadMode != 2) {
            orderActivity.orderList.clear();
        }
        Log.i("position",info.result);
        try {
            // If parseDataObject returns null, the list stays as it was after the clear and
            // hasMore is not updated, but 290 is still sent.
            JSONObject dataJson = JsonHandler.parseDataObject(info.result);
            if (dataJson != null) {
                List<OrderDetailBean> tempList = JsonHandler
                        .fromJsonList(dataJson.getJSONArray("list").toString(),
                                OrderDetailBean[].class);
                // hasMore holds only when this page is exactly pageSize long; for example,
                // pageSize 10 with 10 rows gives true and 7 rows gives false.
                orderActivity.hasMore = tempList.size() == orderActivity.pageSize;
                orderActivity.orderList.addAll(tempList);
            }
            orderActivity.handler
                    .sendEmptyMessage(290);
        } catch (JSONException e) {
            // On a parse failure the adapter is refreshed at once, since the list may already have
            // been cleared above.
            orderActivity.orderAdapter.notifyDataSetChanged();
            ToastUtil.showToast(orderActivity, e.getMessage());
            orderActivity.handler
                    .sendEmptyMessage(288);
            e.printStackTrace();
            if (loadMode == 2)
                orderActivity.pageNumber--;
        } catch (JsonHandlerException e) {
            orderActivity.orderAdapter.notifyDataSetChanged();
            ToastUtil.showToast(orderActivity, e.getMessage());
            orderActivity.handler
                    .sendEmptyMessage(288);
            e.printStackTrace();
            if (loadMode == 2)
                orderActivity.pageNumber--;
        }
    }
}
