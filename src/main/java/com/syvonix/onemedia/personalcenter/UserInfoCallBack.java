/*
 * Fills SettingActivity's contact rows from a response. On success, the data object's trimmed
 * phone and email become the texts of the service and email rows. On failure, only the loading
 * dialog is dismissed.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoCallBack extends RequestCallBack<String> {
    final SettingActivity activity;

    UserInfoCallBack(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    public void onFailure(HttpException httpexception, String s) {
        activity.dialog.dismissLoading();
    }

    public void onSuccess(ResponseInfo<String> responseinfo) {
        activity.dialog.dismissLoading();
        String result = responseinfo.result;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result).getJSONObject("data");
            // A missing data, phone or email key throws JSONException, which is only printed. If
            // phone is missing, the email row is not set either.
            activity.contactServiceItem.setOperatorText(jsonObject.getString("phone").trim());
            activity.contactEmailItem.setOperatorText(jsonObject.getString("email").trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
