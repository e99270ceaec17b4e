/*
 * Handles the reply to revoking a promotion from JoinReceActivity. Code 12000 sets RESULT_OK,
 * closes the activity and shows a success toast. Any other code shows the server's msg, and
 * network, JSON or other errors show the revoke-failed toast.
 */
package com.syvonix.onemedia.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class JoinReceCancelCallback extends RequestCallBack<String>
{
    private final JoinReceActivity activity;

    JoinReceCancelCallback(JoinReceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1)
    {
        activity.dialog.dismissLoading();
        ToastUtil.showToast(activity.getApplicationContext(), "撤销需求失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0)
    {
        Log.i("position", arg0.result);
        activity.dialog.dismissLoading();
        try
        {
            JSONObject jsonObject = new JSONObject(arg0.result);

            if (jsonObject.getString("code").equals("12000"))
            {
                // The result is set before finish so that it reaches the activity that started
                // this one.
                activity.setResult(Activity.RESULT_OK, new Intent());
                activity.finish();
                ToastUtil.showToast(activity.getApplicationContext(), "撤销需求成功");
            } else
            {
                ToastUtil.showToast(activity, jsonObject.getString("msg"));
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
            ToastUtil.showToast(activity.getApplicationContext(), "撤销需求失败");
        } catch (Exception e)
        {
            e.printStackTrace();
            ToastUtil.showToast(activity.getApplicationContext(), "撤销需求失败");
        }
    }
}
