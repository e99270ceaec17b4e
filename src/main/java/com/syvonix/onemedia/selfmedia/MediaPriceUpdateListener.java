/*
 * Sends an edited price for the page's existing price entry. On selection it posts the media id,
 * the title currently in titleText, the price in cents, the page's price id and the token to the
 * update endpoint, and UpdateMediaPriceCallBack closes the loading dialog. Cancelling sends
 * nothing.
 */
package com.syvonix.onemedia.selfmedia;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.common.view.SelectionCallback;

class MediaPriceUpdateListener implements SelectionCallback
{

    @Override
    public void onSelected(Object selection)
    {
        RequestParams params = new RequestParams();
        params.addBodyParameter("media_id", listener.page.mediaId);
        params.addBodyParameter("title", listener.page.titleText.getText().toString());
        // price is sent in cents, as in MediaPriceAddListener
        params.addBodyParameter("price", Math.round(Double.valueOf(selection.toString()).doubleValue() * 100) + "");
        params.addBodyParameter("", listener.page.priceId);
        params.addBodyParameter("token", MainApplication.getInstance().getToken());

        listener.page.dialog.showLoading();
        listener.page.httpUtils.send(HttpMethod.POST, "https://www.selfmedia.example/media/updateMediaPrice",
                params, new UpdateMediaPriceCallBack(this));
    }

    @Override
    public void onCancelled(Object exteras)
    {
    }

    final QuotationClickListener       listener;

    MediaPriceUpdateListener(QuotationClickListener listener)
    {
        this.listener = listener;
    }

}
