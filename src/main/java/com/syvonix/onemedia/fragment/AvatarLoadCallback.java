/*
 * Handles a response whose data field is a head-image URL for PersonalCenterFragment. On success,
 * Glide loads that URL circle-cropped into headIcon, with default_icon as the placeholder. On
 * failure, it toasts the library's message. Both paths dismiss the loading dialog.
 */
package com.syvonix.onemedia.fragment;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.CircleCropTransformation;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarLoadCallback extends RequestCallBack<String> {

    final PersonalCenterFragment fragment;

    AvatarLoadCallback(PersonalCenterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException exception, String msg) {
        ToastUtil.showToast(fragment.getActivity(), msg);
        fragment.dialog.dismissLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The dialog is dismissed before parsing, so a malformed body only prints the stack trace
        // and leaves headIcon unchanged.
        fragment.dialog.dismissLoading();
        Log.d("TAG1", "cheng");
        Log.d("TAG1", responseInfo.result);
        try {
            JSONObject json;
            String headUrl;
            json = new JSONObject(responseInfo.result);
            // getString throws JSONException when data is absent, which skips the image load.
            headUrl = json.getString("data");
            com.bumptech.glide.Glide.with(fragment.getActivity()).load(headUrl)
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransformation(fragment.getActivity())})
                    .placeholder(R.drawable.default_icon).into(fragment.headIcon);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
