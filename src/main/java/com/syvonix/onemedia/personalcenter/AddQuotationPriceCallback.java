/*
 * Takes the price entered in the add dialog and posts it for the activity's media, along with the
 * media id and the session token. The loading dialog stays up until AddQuotationUploadCallback
 * answers.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.common.view.SelectionCallback;
import com.syvonix.onemedia.utils.ToastUtil;

class AddQuotationPriceCallback implements SelectionCallback{

	final AddQuotationClickListener owner;
	AddQuotationPriceCallback(AddQuotationClickListener addListener){
		owner = addListener;
	}
	@Override
	public void onSelected(Object result) {
		ToastUtil.showToast(owner.owner, result.toString());
		RequestParams params = new RequestParams();
		params.addBodyParameter("media_id", owner.owner.mediaId);
		params.addBodyParameter("title", "");
		// The price is sent in hundredths as a whole number. For example, 19.99 times 100 can come
		// out just under 1999 in double arithmetic, and Math.round brings it back to 1999. Input
		// that is not a number throws NumberFormatException here.
		params.addBodyParameter("price", ((int) Math.round(Double.valueOf(result.toString()) * 100)) + "");
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		owner.owner.dialog.showLoading();
		owner.owner.httpUtils.send(HttpMethod.POST,"https://www.service.example/media/addMediaPrice", params, new AddQuotationUploadCallback(this));
	}
	@Override
	public void onCancelled(Object result) {
		
	}
	
}
