/*
 * Handles the server's reply to bindWechatAccount. Both outcomes first dismiss the loading dialog.
 * On a passing result it saves the openid, broadcasts an update and closes. A rejected or
 * unreadable result shows a toast and leaves the activity open.
 */
package com.pellemex.linzhilin.wxapi;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class WechatBindCallback extends RequestCallBack<String> {
    final WXEntryActivity activity;
    private final String openId;

    WechatBindCallback(WXEntryActivity wxEntryActivity, String openId) {
        activity = wxEntryActivity;
        this.openId = openId;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // A transport failure closes the activity, unlike a rejection in onSuccess.
        activity.loadingDialog.dismissLoading();
        LogUtils.e("auth_fail-->" + s);
        ToastUtil.showToast(activity.getApplicationContext(), "");
        activity.finish();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.loadingDialog.dismissLoading();

        LogUtils.e("auth_success-->" + responseInfo.result);
        try {
            // Throws JsonHandlerException or JSONException when the result does not pass, which
            // skips the save and the finish below.
            JsonHandler.checkResult(responseInfo.result);
            ToastUtil.showToast(activity.getApplicationContext(), "微信账号绑定成功!");
            MainApplication.getInstance().setOpenid(openId);
            activity.sendBroadcast(new Intent("com.syvonix.onemedia.cashboardcast"));
            activity.finish();
        } catch (JSONException e) {
            ToastUtil.showToast(activity.getApplicationContext(), "");
            e.printStackTrace();
        } catch (JsonHandlerException e) {
            // The exception's message, rather than a fixed text, is what the user sees.
            ToastUtil.showToast(activity.getApplicationContext(), e.getMessage());
            e.printStackTrace();
        }
    }
}
