/*
 * Fills PersonalCenterFragment's header from a user-info response. The user object is mapped to
 * UserBean through the fragment's Gson; the nickname goes to nameView, and the head image URL is
 * stored in avatarUrl and loaded circle-cropped into headIcon. A null field leaves its view
 * untouched, and parse failures toast the exception and dismiss the loading dialog.
 */
package com.syvonix.onemedia.fragment;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.UserBean;
import com.syvonix.onemedia.utils.CircleCropTransformation;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoCallback extends RequestCallBack<String> {

    final PersonalCenterFragment fragment;

    UserInfoCallback(PersonalCenterFragment fragment) {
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
        UserBean personalInfo;
        Log.i("TAG1", responseInfo.result);
        try {
            // The string from parseDataString must be a JSON object holding a user object;
            // otherwise a JSONException is caught below.
            JSONObject json = new JSONObject(JsonHandler.parseDataString(responseInfo.result));
            personalInfo = fragment.gson.fromJson(json.getJSONObject("user").toString(), UserBean.class);
            // The dialog closes only after parsing succeeds; each catch block dismisses it as
            // well.
            fragment.dialog.dismissLoading();
            if (personalInfo.getNickname() != null)
                fragment.nameView.setText(personalInfo.getNickname());
            if (personalInfo.getHeadimgurl() != null) {
                // avatarUrl is set only for a non-null URL, so an earlier value survives a
                // response without one.
                fragment.avatarUrl = personalInfo.getHeadimgurl();
                com.bumptech.glide.Glide.with(fragment.getActivity()).load(personalInfo.getHeadimgurl())
                        .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransformation(fragment.getActivity())})
                        .placeholder(R.drawable.default_icon)
                        .into(fragment.headIcon);
            }
        } catch (JSONException e) {
            ToastUtil.showToast(fragment.getActivity(), e.toString());
            fragment.dialog.dismissLoading();
            e.printStackTrace();
        } catch (JsonHandlerException e) {
            ToastUtil.showToast(fragment.getActivity(), e.toString());
            fragment.dialog.dismissLoading();
            e.printStackTrace();
        }
    }
}
