/*
 * On confirm, posts a removal request carrying the activity's priceId, media id and session token,
 * and shows the loading dialog until DeleteQuotationUploadCallback answers. On cancel nothing is
 * sent.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.common.view.ConfirmCancelListener;

class DeleteQuotationConfirmCallback implements ConfirmCancelListener{

	final DeleteQuotationClickListener owner;
	DeleteQuotationConfirmCallback(DeleteQuotationClickListener deleteQuotationClickListener){
		owner = deleteQuotationClickListener;
	}
	@Override
	public void onConfirm() {
		
		RequestParams params = new RequestParams();
		// priceId is set by QuotationLoadCallback from the first entry of the loaded price list.
		params.addBodyParameter("", owner.owner.priceId);
		params.addBodyParameter("media_id", owner.owner.mediaId);
		params.addBodyParameter("token",MainApplication.getInstance().getToken());
		owner.owner.dialog.showLoading();
		owner.owner.httpUtils.send(HttpMethod.POST,"https://www.service.example/media/removeMediaPrice", params, new DeleteQuotationUploadCallback(this));
		
	}

	@Override
	public void onCancel() {
		
	}
	
}
