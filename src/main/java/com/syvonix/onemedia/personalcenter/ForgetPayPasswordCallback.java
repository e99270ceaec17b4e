/*
 * Handles the server reply to a forgotten-pay-password request from ForgetPayPasswordActivity. The
 * loading dialog is dismissed first in every outcome. Code 12000 marks the pay password as set in
 * the application and closes the activity; any other code shows the server's msg text.
 */
package com.syvonix.onemedia.personalcenter;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ForgetPayPasswordCallback extends RequestCallBack<String>
{
    private final ForgetPayPasswordActivity activity;

    ForgetPayPasswordCallback(ForgetPayPasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1)
    {
        // A network failure only hides the loading dialog and shows no message.
        activity.dialog.dismissLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0)
    {
        activity.dialog.dismissLoading();
        Log.i("position", arg0.result);

        JSONObject jsonObject = null;
        try
        {
            jsonObject = new JSONObject(arg0.result);

            if(jsonObject.getString("code").equals("12000"))
            {
                ToastUtil.showToast(activity, "找回密码成功");

                MainApplication.getInstance().setPayPwd("1");
                activity.finish();
            }else
            {
                ToastUtil.showToast(activity, jsonObject.getString("msg"));
            }
        } catch (JSONException e)
        {
            // A malformed body or a missing field is only logged, so the activity stays open with
            // no message.
            e.printStackTrace();
        }
    }
}
