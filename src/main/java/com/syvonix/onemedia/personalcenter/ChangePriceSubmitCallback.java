/*
 * Handles the reply to submitting a changed price. A reply that passes JsonHandler.checkResult
 * shows success, returns RESULT_OK with a true "tag" extra and closes the screen. A network error
 * or a malformed or refused reply only shows the failure toast and keeps the screen open.
 */
package com.syvonix.onemedia.personalcenter;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class ChangePriceSubmitCallback extends RequestCallBack<String>{

    final ChangePriceActivity activity;

    ChangePriceSubmitCallback(ChangePriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.dialog.dismissLoading();
        ToastUtil.showToast(activity.getApplicationContext(), "提交失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.dialog.dismissLoading();
        try {
            JsonHandler.checkResult(responseInfo.result);
            ToastUtil.showToast(activity.getApplicationContext(), "成功");
            // The result is set before finish, so the calling activity receives it with the
            // RESULT_OK code.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("tag", true));
            activity.finish();
        } catch (JSONException e) {
            ToastUtil.showToast(activity.getApplicationContext(), "提交失败");
            e.printStackTrace();
        } catch (JsonHandlerException e) {
            ToastUtil.showToast(activity.getApplicationContext(), "提交失败");
            e.printStackTrace();
        }
    }
}
