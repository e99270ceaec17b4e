/*
 * Handles the token-exchange reply started by WXEntryActivity.handleIntent. It pulls the access
 * token and openid out of the JSON and passes them, together with the raw reply, to fetchUserInfo.
 * Any parse or network failure closes the activity.
 */
package com.pellemex.linzhilin.wxapi;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AccessTokenCallback extends RequestCallBack<String> {
    final WXEntryActivity activity;

    AccessTokenCallback(WXEntryActivity wxEntryActivity) {
        activity = wxEntryActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {

        // the response carries the access token, so only its presence is logged
        Log.i("position", "WXRE--->" + (responseInfo.result == null ? "null" : "***"));

        try {
            // Either key missing makes getString throw, which lands in the catch below.
            JSONObject json = new JSONObject(responseInfo.result);
            final String access_token = json.getString("access_token");
            final String openId = json.getString("openid");

            // The whole raw reply is forwarded so that a later bind step can send it to the server
            // unchanged.
            activity.fetchUserInfo(openId, "", access_token, responseInfo.result);
        } catch (JSONException e) {
            e.printStackTrace();
            // Finishing here ends the flow, because no further request is made.
            activity.finish();
        }

    }

    @Override
    public void onFailure(HttpException e, String s) {
        LogUtils.e("fail:" + s);
        Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
