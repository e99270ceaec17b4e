/*
 * Finishes a price update: failure only dismisses the loading dialog, while success also shows a
 * long toast and calls loadPrice so the screen refetches the updated entry.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.ToastUtil;

class UpdateQuotationUploadCallback extends RequestCallBack<String>{

	final UpdateQuotationPriceCallback owner;
	UpdateQuotationUploadCallback(UpdateQuotationPriceCallback updateQuotationPriceCallback){
		owner = updateQuotationPriceCallback;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		owner.owner.owner.dialog.dismissLoading();
	}
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		owner.owner.owner.dialog.dismissLoading();
		ToastUtil.showLongToast(owner.owner.owner, "");
		owner.owner.owner.loadPrice();
	}
}
