/*
 * Handles the response to submitting a pay password from SettingPayPasswordActivity. Both paths
 * dismiss the loading dialog, and a failure shows the library's message. On success,
 * JsonHandler.checkResult must pass before the app and the cached user are marked with
 * pay-password value 1 and the activity finishes. A JSON or result error instead shows the
 * exception message and leaves the screen open.
 */
package com.syvonix.onemedia.personalcenter;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class SetPayPasswordCallBack extends RequestCallBack<String> {
    final SettingPayPasswordActivity activity;

    SetPayPasswordCallBack(SettingPayPasswordActivity pwdactivity) {
        activity = pwdactivity;
    }

    public void onFailure(HttpException httpexception, String s) {
        activity.dialog.dismissLoading();
        ToastUtil.showToast(activity, s);
    }

    public void onSuccess(ResponseInfo<String> responseinfo) {
        Log.d("TAG", responseinfo.result);
        activity.dialog.dismissLoading();
        try {
            // If checkResult throws, every later step is skipped, so the pay-password flag is set
            // only for an accepted result.
            JsonHandler.checkResult(responseinfo.result);
            MainApplication.getInstance().setPayPwd("1");
            // getUserInfo() must not be null here, or the NullPointerException escapes both catch
            // blocks.
            MainApplication.getInstance().getUserInfo().setPayPwd("1");
            ToastUtil.showToast(activity, "\u8bbe\u7f6e\u6210\u529f");
            activity.finish();
        } catch (JSONException e) {
            ToastUtil.showToast(activity, e.getMessage());
            e.printStackTrace();
        } catch (JsonHandlerException e) {
            ToastUtil.showToast(activity, e.getMessage());
            e.printStackTrace();
        }
    }
}
