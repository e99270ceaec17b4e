/*
 * Handles the reply to PayPwdDialog's withdrawal POST. The server's msg field is toasted first. A
 * code of "12000" starts PaySuccessRunnable, while any other code, a JSON error or a network
 * failure sends message 4 to reset the keypad. For a non-success code, the user is also sent to
 * SettingPayPasswordActivity when the stored pay-password flag is not "1".
 */
package com.syvonix.onemedia.common.view;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.personalcenter.SettingPayPasswordActivity;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class WithdrawCallback extends RequestCallBack<String> {


    final PayPwdDialog dialog;

    WithdrawCallback(PayPwdDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        dialog.handler.sendEmptyMessage(4);   //4代表支付失败
        ToastUtil.showToast(dialog.context, error.getMessage());
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LogUtils2.debug("---->" + info.result);
        JSONObject object;
        try {
            object = new JSONObject(info.result);
            ToastUtil.showToast(dialog.context, object.getString("msg"));

            // code is read with getString, which converts a numeric value to text, so a numeric
            // 12000 in the JSON also matches.
            if (object.getString("code").equals("12000")) {
                new Thread(new PaySuccessRunnable(this)).start();

            } else {
                dialog.handler.sendEmptyMessage(4);   //4代表支付失败

                ToastUtil.showToast(dialog.context, "提现失败");
                // 是否填写支付密码
                if(!MainApplication.getInstance().getPayPwd().equals("1")) {
                    Intent intent = new Intent();
                    intent.setClass(dialog.context, SettingPayPasswordActivity.class);
                    dialog.context.startActivity(intent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            dialog.handler.sendEmptyMessage(4);   //4代表支付失败
            ToastUtil.showToast(dialog.context, e.getMessage());
        }
    }

}
