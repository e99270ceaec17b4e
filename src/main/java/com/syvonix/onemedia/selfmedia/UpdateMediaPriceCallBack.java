/*
 * Completes a price update started by MediaPriceUpdateListener, and does not read the reply body.
 * Both outcomes close the loading dialog. On success it shows a long toast and calls
 * loadMediaPrice so the page shows the stored values.
 */
package com.syvonix.onemedia.selfmedia;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.ToastUtil;

class UpdateMediaPriceCallBack extends RequestCallBack<String>
{

    final MediaPriceUpdateListener       listener;

    @Override
    public void onFailure(HttpException arg0, String arg1)
    {
        listener.listener.page.dialog.dismissLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0)
    {
        listener.listener.page.dialog.dismissLoading();
        ToastUtil.showLongToast(listener.listener.page, "");
        listener.listener.page.loadMediaPrice();
    }

    UpdateMediaPriceCallBack(MediaPriceUpdateListener listener)
    {
        super();
        this.listener = listener;
    }

}
