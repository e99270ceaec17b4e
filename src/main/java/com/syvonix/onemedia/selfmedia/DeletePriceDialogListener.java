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
        RequestParams addRequestParams = new RequestParams();
        addRequestParams.addBodyParameter("", listener.page.extra);
        addRequestParams.addBodyParameter("media_id", listener.page.mediaId);
        addRequestParams.addBodyParameter("token", MainApplication.getInstance().getToken());

        listener.page.dialog.showLoading();
        listener.page.httpUtils.send(HttpMethod.POST, "https://www.selfmedia.example/media/removeMediaPrice",
                addRequestParams, new RemoveMediaPriceCallBack(this));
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
