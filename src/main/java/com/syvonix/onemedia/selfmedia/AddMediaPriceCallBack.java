/*
 * Handles the server reply to the add-price request sent by MediaPriceAddListener, reaching the
 * activity through the listener's host. Both outcomes close the loading dialog that was opened
 * before the send. Only success shows a toast and reloads the price.
 */
package com.syvonix.onemedia.selfmedia;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;

class AddMediaPriceCallBack extends RequestCallBack<String>
{

    final MediaPriceAddListener       listener;

    @Override
    public void onFailure(HttpException arg0, String arg1)
    {
        listener.host.activity.dialog.dismissLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        LogUtils2.debug("result-->" + responseInfo.result);
        listener.host.activity.dialog.dismissLoading();
        ToastUtil.showToast(listener.host.activity, "");
        // This callback does not parse the reply, so reloading is what brings the new price onto
        // the page.
        listener.host.activity.loadMediaPrice();
    }

    AddMediaPriceCallBack(MediaPriceAddListener listener)
    {
        super();
        this.listener = listener;
    }

}
