/*
 * Handles the login response. A network failure or malformed JSON reaches the listener as a
 * failure message. Code 18001 is reported as a success carrying a message string. Any other code
 * is taken as a logged-in user: the bean, alias, phone, token and media count go to the
 * application singleton, and then the username, password and login time go to preferences.
 */
package com.syvonix.onemedia.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.beans.UserBean;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCallback extends RequestCallBack<String> {
    private final OperationListener listener;
    private final String username;
    private final SharedPrefs prefs;
    private final String password;

    LoginCallback(OperationListener listener, String username, SharedPrefs prefs, String password){
        this.listener = listener;
        this.username = username;
        this.prefs = prefs;
        this.password = password;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        if (listener != null)
            listener.onFailure("网络请求失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Gson gson = new Gson();
        try {
            String data = JsonHandler.parseDataString(responseInfo.result);
            JSONObject jsonObject1 = new JSONObject(responseInfo.result);
            String code = jsonObject1.getString("code");
            // Any code other than 18001 takes the user branch, where a body without data.user
            // throws JSONException and becomes the JSON failure message.
            if (code.equals("18001")) {
                listener.onSuccess("手机号码未注册");
            } else {
                JSONObject jsonObject = new JSONObject(data).getJSONObject("user");
                Log.i("position","登陆的时候");
                UserBean uBean = gson.fromJson(jsonObject.toString(), UserBean.class);
                MainApplication.getInstance().saveUser(uBean);
                MainApplication.getInstance().setJPushAlias();
                MainApplication.getInstance().setPhone(username);
                MainApplication.getInstance().saveToken(uBean.getToken());
                MainApplication.getInstance().setMediaCount(uBean.getMediacount());

                // These preferences are written only after the application state is set, and the
                // listener hears success with null only after both.
                prefs.putString2("login_username", username);
                prefs.putString2("login_pwd", password);
                prefs.putLong2("login_time", DateUtils.getCurrentTimestamp());
                if (listener != null)
                    listener.onSuccess(null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (listener != null)
                listener.onFailure("json数据处理异常");
        } catch (JsonHandlerException e) {
            if (listener != null)
                listener.onFailure(e.getMessage());
            e.printStackTrace();
        }
    }
}
