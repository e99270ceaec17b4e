/*
 * Completes a price removal started by DeletePriceDialogListener, reaching the page through two
 * listener links. Both outcomes close the loading dialog. Only success hides itemContainer, and
 * the reply body is not checked.
 */
package com.syvonix.onemedia.selfmedia;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.ToastUtil;

class RemoveMediaPriceCallBack extends RequestCallBack<String>
{

    final DeletePriceDialogListener       listener;

    @Override
    public void onFailure(HttpException arg0, String arg1)
    {
        listener.listener.page.dialog.dismissLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0)
    {
        listener.listener.page.dialog.dismissLoading();
        ToastUtil.showToast(listener.listener.page, "");
        // Hiding the container is the only local change, and the page's priceId keeps its value.
        listener.listener.page.itemContainer.setVisibility(View.GONE);
    }

    RemoveMediaPriceCallBack(DeletePriceDialogListener listener)
    {
        super();
        this.listener = listener;
    }

}
