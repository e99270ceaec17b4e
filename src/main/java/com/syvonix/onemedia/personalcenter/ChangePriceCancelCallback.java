/*
 * Handles the reply to cancelling a price change. A reply that passes JsonHandler.checkResult
 * reloads the media for the activity's current orderId and confirms; a network error or a refused
 * or malformed reply shows the failure toast. The loading dialog is dismissed on both paths.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class ChangePriceCancelCallback extends RequestCallBack<String>{

    final ChangePriceActivity activity;

    ChangePriceCancelCallback(ChangePriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtil.showToast(activity.getApplicationContext(), "撤销失败");
        activity.dialog.dismissLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.dialog.dismissLoading();
        try {
            JsonHandler.checkResult(responseInfo.result);
            // The reload runs before the success toast; if checkResult throws, neither runs.
            activity.loadMediaByOrderId(activity.orderId);
            ToastUtil.showToast(activity.getApplicationContext(), "撤销成功");
        } catch (JSONException e) {
            ToastUtil.showToast(activity.getApplicationContext(), "撤销失败");
            e.printStackTrace();
        } catch (JsonHandlerException e) {
            ToastUtil.showToast(activity.getApplicationContext(), "撤销失败");
            e.printStackTrace();
        }
    }
}
