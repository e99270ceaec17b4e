/*
 * Takes the price the user picked in a selection dialog and converts it to cents. It posts it with
 * the media id and session token to the add-price endpoint, after showing the loading dialog that
 * AddMediaPriceCallBack later closes. Cancelling the dialog sends nothing.
 */
package com.syvonix.onemedia.selfmedia;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.common.view.SelectionCallback;
import com.syvonix.onemedia.utils.ToastUtil;

class MediaPriceAddListener implements SelectionCallback
{

    final AddImageClickListener       host;

    @Override
    public void onSelected(Object selection)
    {
        ToastUtil.showToast(host.activity, selection.toString());

        RequestParams addRequestParams = new RequestParams();
        addRequestParams.addBodyParameter("media_id", host.activity.mediaId);
        addRequestParams.addBodyParameter("title", "");
        // price is sent in cents
        double priceDouble = Double.valueOf(selection.toString()).doubleValue() * 100;
        // Rounding is needed because the product can fall slightly short of a whole number. For
        // example, 19.99 times 100 is a hair under 1999, and Math.round gives 1999. A selection
        // that is not a number makes Double.valueOf throw before any request is sent.
        addRequestParams.addBodyParameter("price", Math.round(priceDouble) + "");
        addRequestParams.addBodyParameter("token", MainApplication.getInstance().getToken());

        host.activity.dialog.showLoading();
        host.activity.httpUtils.send(HttpMethod.POST, "https://www.selfmedia.example/media/addMediaPrice",
                addRequestParams, new AddMediaPriceCallBack(this));
    }

    @Override
    public void onCancelled(Object exteras)
    {
    }

    MediaPriceAddListener(AddImageClickListener host)
    {
        super();
        this.host = host;
    }

}
