/*
 * On confirmation, posts the page's price id, media id and session token to the removal endpoint,
 * and RemoveMediaPriceCallBack handles the reply. Cancelling does nothing.
 */
package com.syvonix.onemedia.selfmedia;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.common.view.ConfirmCancelListener;

class DeletePriceDialogListener implements ConfirmCancelListener
{

    @Override
    public void onConfirm()
    {
        RequestParams params = new RequestParams();
        params.addBodyParameter("", listener.page.priceId);
        params.addBodyParameter("media_id", listener.page.mediaId);
        params.addBodyParameter("token", MainApplication.getInstance().getToken());

        // Loading is shown before the send so that the callback's dismiss, called on both success
        // and failure, always has a matching show.
        listener.page.dialog.showLoading();
        listener.page.httpUtils.send(HttpMethod.POST, "https://www.selfmedia.example/media/removeMediaPrice",
                params, new RemoveMediaPriceCallBack(this));
    }

    @Override
    public void onCancel()
    {
    }

    final DeletePriceClickListener       listener;

    DeletePriceDialogListener(DeletePriceClickListener listener)
    {
        this.listener = listener;
    }

}
