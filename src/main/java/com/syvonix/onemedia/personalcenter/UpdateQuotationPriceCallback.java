/*
 * Posts an edited price for the activity's media, sending the title now on screen, the new price,
 * the stored priceId and the session token. The loading dialog stays up until
 * UpdateQuotationUploadCallback answers; cancelling the dialog sends nothing.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.common.view.SelectionCallback;

class UpdateQuotationPriceCallback implements SelectionCallback{

	final UpdateQuotationClickListener owner;
	UpdateQuotationPriceCallback(UpdateQuotationClickListener updateQuotationClickListener){
		owner = updateQuotationClickListener;
	}
	@Override
	public void onSelected(Object result) {
		
		RequestParams params = new RequestParams();
		params.addBodyParameter("media_id", owner.owner.mediaId);
		params.addBodyParameter("title", owner.owner.titleView.getText().toString() );
		// The entered value is converted to hundredths and rounded, so 12.5 is sent as 1250.
		params.addBodyParameter("price", ((int) Math.round(Double.valueOf(result.toString()) * 100)) + "");
		params.addBodyParameter("", owner.owner.priceId);
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		owner.owner.dialog.showLoading();
		owner.owner.httpUtils.send(HttpMethod.POST,"https://www.service.example/media/updateMediaPrice", params, new UpdateQuotationUploadCallback(this));
	}
	@Override
	public void onCancelled(Object result) {
		
	}
	
}
