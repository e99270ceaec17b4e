/*
 * Reacts to the server's reply to publishWechatMedia. It always toasts the reply's msg. On code
 * 12000 it sets the media count to "1" in two places, opens MyFriendDetailsActivity with a string
 * from the data object, and broadcasts "publishpost". On any other code it sends a different
 * broadcast instead.
 */
package com.pellemex.linzhilin.wxapi;

import android.content.Intent;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.personalcenter.MyFriendDetailsActivity;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class PublishCallback extends RequestCallBack<String> {
    final WXEntryActivity activity;

    PublishCallback(WXEntryActivity wxEntryActivity) {
        activity = wxEntryActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.e(activity.tag, responseInfo.result);
        try {
            JSONObject json = new JSONObject(responseInfo.result);
            // The toast comes before the code check, so it shows on both success and failure
            // codes.
            ToastUtil.showToast(activity.getApplicationContext(), json.getString("msg"));
            // A missing code key throws here, after the toast, and the catch only prints the stack
            // trace.
            if(json.getString("code").equals("12000")){
                JSONObject json2 = json.getJSONObject("data");
                String html = json2.getString("");
                // The count is written both to the application and to its cached user info object,
                // so both hold the same value.
                MainApplication.getInstance().setMediaCount("1");
                MainApplication.getInstance().getUserInfo().setMediacount("1");

                Intent intent = new Intent();
                intent.setClass(activity, MyFriendDetailsActivity.class);
                intent.putExtra("", html);
                // This callback fires after publishWechatMedia has already called finish, and the
                // activity is still used as the context for starting the screen and sending the
                // broadcasts.
                activity.startActivity(intent);
                activity.sendBroadcast(new Intent("publishpost"));
            }else{
                activity.sendBroadcast(new Intent(""));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
    }
}
