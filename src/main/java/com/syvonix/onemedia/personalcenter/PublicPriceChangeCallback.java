/*
 * Handles the reply to add, update and delete requests. The loading dialog is dismissed first in
 * every outcome, and a network failure shows a toast. A reply that passes JsonHandler.checkResult
 * triggers loadPrices, which shows the loading dialog again.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

/**
 * 添加、修改、删除报价的结果，成功后重新加载列表
 */
class PublicPriceChangeCallback extends RequestCallBack<String> {

	final PublicAddKanliQuotationActivity activity;

	PublicPriceChangeCallback(PublicAddKanliQuotationActivity activity) {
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
			// A rejected reply makes checkResult throw JsonHandlerException, and its message is
			// shown as a toast. A JSONException is only logged. In both cases the list is not
			// reloaded.
			JsonHandler.checkResult(responseInfo.result);
			activity.loadPrices();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (JsonHandlerException e) {
			e.printStackTrace();
			ToastUtil.showToast(activity.getApplicationContext(), e.getMessage());
		}
	}
}
