/*
 * Handles the reply to loadPrices. After the loading dialog is dismissed, the returned data array
 * replaces the contents of the activity's items list and the adapter is told to redraw.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.PublicAddKanliQuotationItemBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

/**
 * 公众号报价列表：data 为报价数组，替换当前列表
 */
class PublicPriceLoadCallback extends RequestCallBack<String> {

	final PublicAddKanliQuotationActivity activity;

	PublicPriceLoadCallback(PublicAddKanliQuotationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.dialog.dismissLoading();
		ToastUtil.showToast(activity.getApplicationContext(), "网络请求失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.dialog.dismissLoading();
		try {
			// parseDataString runs before the clear, so if it throws, the old rows stay on screen.
			// A JsonHandlerException's message is shown as a toast; a JSONException is only
			// logged.
			String data = JsonHandler.parseDataString(responseInfo.result);
			// The list is refilled in place, so it stays the same object that was handed to the
			// adapter in initView.
			activity.items.clear();
			activity.items.addAll(JsonHandler.fromJsonList(data, PublicAddKanliQuotationItemBean[].class));
			activity.adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (JsonHandlerException e) {
			e.printStackTrace();
			ToastUtil.showToast(activity.getApplicationContext(), e.getMessage());
		}
	}
}
