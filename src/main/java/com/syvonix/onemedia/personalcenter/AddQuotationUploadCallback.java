/*
 * Finishes an add-price request: on failure it only dismisses the loading dialog, and on success
 * it also shows a toast and calls loadPrice so the activity refetches and redraws its price entry.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.syvonix.onemedia.utils.ToastUtil;

class AddQuotationUploadCallback extends RequestCallBack<String>{

	final AddQuotationPriceCallback owner;
	AddQuotationUploadCallback(AddQuotationPriceCallback addQuotationPriceCallback){
		owner = addQuotationPriceCallback;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		// owner.owner.owner walks back through the price callback and the click listener to reach
		// the activity.
		owner.owner.owner.dialog.dismissLoading();
	}
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtils.e("-->" + responseInfo.result);
		owner.owner.owner.dialog.dismissLoading();
		ToastUtil.showToast(owner.owner.owner, "");
		owner.owner.owner.loadPrice();
	}
	
}
