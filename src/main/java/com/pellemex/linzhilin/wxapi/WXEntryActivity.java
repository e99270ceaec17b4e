/*
 * Receives WeChat SDK responses and drives the follow-up requests. For share results (purpose 0)
 * it broadcasts success and closes. For authorization it exchanges the code for a token, then the
 * chain runs AccessTokenCallback, fetchUserInfo and UserInfoCallback, and ends in either
 * bindWechatAccount or publishWechatMedia. The activity stays open while those requests run, and
 * the callbacks finish it.
 */
package com.pellemex.linzhilin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.common.view.CommonDialogs;
import com.syvonix.onemedia.utils.LogUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity {
    /**
     * Created in onCreate before handleIntent runs. bindWechatAccount and WechatBindCallback show
     * and dismiss it.
     */
    CommonDialogs loadingDialog;
    /**
     * Also used as the log tag by PublishCallback and UserInfoCallback.
     */
    String tag = "WXEntryActivity";
    private void handleIntent(Intent intent) {
        SendAuth.Resp mResp = new SendAuth.Resp(intent.getExtras());

        mResp.getType();
        Log.i("position",mResp.errCode +"");
        LogUtils2.debug(tag, "openid-->" + mResp.openId);
        // the authorization code is not written to the log
        LogUtils2.debug(tag, "code-->" + (mResp.code == null ? "null" : "***"));


        if(DictCache.wechatAuthPurpose==0){//请求转发

            Intent intentsucess =new Intent();
            intentsucess.setAction("action_sharesuccess");
            // A failed share closes the screen silently, without broadcasting.
            if (mResp.errCode == 0)
                sendBroadcast(intentsucess);

            finish();
        }else if (mResp.errCode == 0) {
            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("appid", "");
            params.addBodyParameter("secret", "");
            // String concatenation turns a null code into the text "null" instead of passing null.
            params.addBodyParameter("code",mResp.code + "");
            params.addBodyParameter("grant_type", "authorization_code");

            Log.i("position", (mResp.code == null ? "null" : "***") + ".authorization_code");

            http.send(HttpMethod.POST, "https://api.weixin.qq.com/sns/oauth2/access_token", params, new AccessTokenCallback(WXEntryActivity.this));

        } else {
            // A failed or cancelled authorization closes the screen without making any request.
            finish();
        }
    }

     public void fetchUserInfo(String openid, String lang, String access_token, final String authResponse) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("openid", openid);
        params.addBodyParameter("lang", lang);

        HttpUtils http = new HttpUtils();
        http.send(HttpMethod.POST, "https://api.weixin.qq.com/sns/userinfo", params, new UserInfoCallback(WXEntryActivity.this,authResponse));
    }

    /**
     * Sends the raw token reply and, when present, the session token to the server to bind the
     * WeChat account. If authResponse has no openid, the exception is only printed and nothing is
     * sent.
     */
    void bindWechatAccount(String authResponse) {
        loadingDialog.showLoading();

        HttpUtils http = new HttpUtils();
        try {
            // The openid is captured here because WechatBindCallback stores it only after the
            // server accepts the bind.
            final String openId = new JSONObject(authResponse).getString("openid");
            RequestParams params = new RequestParams();
            params.addBodyParameter("", authResponse);
            if(MainApplication.getInstance().getToken()!=null){
                params.addBodyParameter("token", MainApplication.getInstance().getToken());
            }

            http.send(HttpMethod.POST, "https://app.example/user/wechatGrant", params,new WechatBindCallback(this,openId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    final void publishWechatMedia(String openId, String nick_name, String head_img_url, String province, String url) {

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", MainApplication.getInstance().getToken());
        params.addBodyParameter("openid", openId);
        params.addBodyParameter("media_name", nick_name);
        params.addBodyParameter("qr_code_url", head_img_url);
        params.addBodyParameter("media_type", "4");
        params.addBodyParameter("image_url", url);
        
        // finish runs right after the request is queued, so PublishCallback runs while this
        // activity is already finishing.
        http.send(HttpMethod.POST, "", params,new PublishCallback(this));
        finish();
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new CommonDialogs(this);

        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }
}
