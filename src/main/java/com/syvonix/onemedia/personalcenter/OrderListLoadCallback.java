/*
 * Loads one page of orders for the order detail list and reports the outcome to OrderListHandler.
 * requestType 2 appends a page; any other type replaces the list. On failure or a parse error it
 * sends 288 and, for an append, steps pageNumber back by one.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderListLoadCallback extends RequestCallBack<String> {

	final MyOrderDetailListActiivty activity;

	private final int requestType;

	OrderListLoadCallback(MyOrderDetailListActiivty activity,
			int requestType) {
		this.activity = activity;
		this.requestType = requestType;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.dialog.dismissLoading();
		ToastUtil.showToast(activity, "");
		activity.handler
				.sendEmptyMessage(288);
		if (requestType == 2)
			activity.pageNumber--;
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		activity.dialog.dismissLoading();
		Log.i("position", arg0.result);
		// Cleared before parsing, so a refresh that then fails to parse leaves an empty list,
		// which the catch blocks redraw.
		if (requestType != 2) {
			activity.orderList.clear();
		}
		JSONObject dataObj;
		try {
			dataObj = JsonHandler.parseDataObject(arg0.result);
			// A null data object adds nothing but is still reported as success.
			if (dataObj != null) {
				JSONArray objList = dataObj.getJSONArray("list");
				List<OrderDetailBean> list = JsonHandler
						.fromJsonList(objList.toString(),
								OrderDetailBean[].class);
				// A full page means more may follow; e.g. with pageSize 10, a page of 10 sets
				// hasMore and a page of 7 clears it.
				activity.hasMore = list.size() == activity.pageSize;
				activity.orderList.addAll(list);
			}
			activity.handler
					.sendEmptyMessage(290);
		} catch (JSONException e) {
			activity.orderAdapter.notifyDataSetChanged();
			ToastUtil.showToast(activity, e.getMessage());
			activity.handler
					.sendEmptyMessage(288);
			e.printStackTrace();
			if (requestType == 2)
				activity.pageNumber--;
		} catch (JsonHandlerException e) {
			activity.orderAdapter.notifyDataSetChanged();
			ToastUtil.showToast(activity, e.getMessage());
			activity.handler
					.sendEmptyMessage(288);
			e.printStackTrace();
			if (requestType == 2)
				activity.pageNumber--;
		}
	}

}
