/*
 * Reports the result of a delete-order request as a toast and changes no list state. Code "12000"
 * gives "删除成功", and any other code shows the reply's msg. A transport failure gives a prompt to
 * check the network, and a body that is not JSON shows the parse error. Both onFailure and
 * onSuccess dismiss the loading dialog before anything else.
 */
package com.syvonix.onemedia.personalcenter;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteOrderCallback extends RequestCallBack<String> {
    final MyReceivedFragment fragment;

    DeleteOrderCallback(MyReceivedFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        fragment.dialog.dismissLoading();
        ToastUtil.showToast(fragment.getActivity(), "请检查网络");
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        fragment.dialog.dismissLoading();
        Log.i("position", arg0.result);
        JSONObject object;
        try {
            object = new JSONObject(arg0.result);
            if (object.getString("code").equals("12000")) {
                ToastUtil.showToast(fragment.getActivity(), "删除成功");
            } else {
                ToastUtil.showToast(fragment.getActivity(), object.getString("msg"));
            }
        } catch (JSONException e) {
            ToastUtil.showToast(fragment.getActivity(), e.getMessage());
            e.printStackTrace();
        }
    }
}
