/*
 * Finishes a delete request: failure only dismisses the loading dialog, while success also shows a
 * toast and calls loadPrice. The reply to loadPrice goes through QuotationLoadCallback, which sets
 * showItem from the new list and toggles the entry.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.ToastUtil;

class DeleteQuotationUploadCallback extends RequestCallBack<String>{

	final DeleteQuotationConfirmCallback owner;
	DeleteQuotationUploadCallback(DeleteQuotationConfirmCallback deleteQuotationConfirmCallback){
		owner = deleteQuotationConfirmCallback;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		owner.owner.owner.dialog.dismissLoading();
	}
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		owner.owner.owner.dialog.dismissLoading();
		ToastUtil.showToast(owner.owner.owner, "");
		owner.owner.owner.loadPrice();
	}
	
}
