/*
 * Handles the user-info reply from fetchUserInfo and branches on DictCache.wechatAuthPurpose.
 * Purpose 2 binds the account using the earlier token reply, so the user-info body is only logged.
 * Purpose 1 publishes the profile as media. Any other purpose does nothing.
 */
package com.pellemex.linzhilin.wxapi;

import android.text.TextUtils;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.DictCache;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoCallback extends RequestCallBack<String> {
    final WXEntryActivity activity;
    /**
     * This is the raw token-exchange JSON from AccessTokenCallback, which must contain openid for
     * bindWechatAccount.
     */
    private final String authResponse;

    UserInfoCallback(WXEntryActivity wxEntryActivity, String authResponse) {
        activity = wxEntryActivity;
        this.authResponse = authResponse;
    }

    @Override
    public void onFailure(HttpException e, String s) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {

        Log.e(activity.tag, responseInfo.result);


        if( DictCache.wechatAuthPurpose== 2){
            activity.bindWechatAccount(authResponse);
        }else if( DictCache.wechatAuthPurpose== 1){
            try {

                JSONObject json = new JSONObject(responseInfo.result);

                // A missing or JSON-null headimgurl becomes an empty string, so the publish call
                // never receives a null URL.
                String headimgurl = json.isNull("headimgurl") ? ""
                        : json.getString("headimgurl");

                if(TextUtils.isEmpty(headimgurl)){
                    headimgurl="";
                }

                // The head image URL is sent both as the QR-code URL and as the image URL. A
                // missing openid or nickname throws and only prints the stack trace.
                activity.publishWechatMedia(json.getString("openid"),
                        json.getString("nickname"), headimgurl, "", headimgurl);

            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }
}
