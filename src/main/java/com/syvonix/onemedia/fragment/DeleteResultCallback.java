/*
 * Reports a delete request's result for PersonalCenterFragment with toasts only. It shows a fixed
 * success text when the response code is "12000", otherwise the server's msg field, and the
 * exception message when the body is not valid JSON. It changes no list state, and the loading
 * dialog is dismissed on every path.
 */
package com.syvonix.onemedia.fragment;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteResultCallback extends RequestCallBack<String> {

    final PersonalCenterFragment fragment;

    DeleteResultCallback(PersonalCenterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException exception, String msg) {
        // A network failure shows a fixed check-network toast rather than the library's message.
        fragment.dialog.dismissLoading();
        ToastUtil.showToast(fragment.getActivity(), "请检查网络");
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        fragment.dialog.dismissLoading();
        Log.i("position", arg0.result);
        try {
            JSONObject obj = new JSONObject(arg0.result);
            if (obj.getString("code").equals("12000"))
                ToastUtil.showToast(fragment.getActivity(), "删除成功");
            else
                ToastUtil.showToast(fragment.getActivity(), obj.getString("msg"));

        } catch (JSONException e) {
            ToastUtil.showToast(fragment.getActivity(), e.getMessage());
            e.printStackTrace();
        }

    }
}
