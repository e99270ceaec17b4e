/*
 * Handles the reply to submitting a pre-selected price. A reply that passes
 * JsonHandler.checkResult closes the screen and shows a success toast; otherwise a long toast
 * shows the HTTP message or the exception's message. The loading dialog is dismissed on both
 * paths.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class ChosePriceSubmitCallback extends RequestCallBack<String>{

    final ChosePriceActivity activity;

    ChosePriceSubmitCallback(ChosePriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.dialog.dismissLoading();
        ToastUtil.showLongToast(activity.getApplicationContext(), msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.dialog.dismissLoading();
        try {
            JsonHandler.checkResult(responseInfo.result);
            // finish only schedules the close, so the toast raised after it still appears; it uses
            // the application context, so it is not tied to the finishing activity.
            activity.finish();
            ToastUtil.showToast(activity.getApplicationContext(), "预选成功");
        } catch (JSONException e) {
            ToastUtil.showLongToast(activity.getApplicationContext(), e.getMessage());
            e.printStackTrace();
        } catch (JsonHandlerException e) {
            ToastUtil.showLongToast(activity.getApplicationContext(), e.getMessage());
            e.printStackTrace();
        }
    }
}
