/*
 * Handles the response to the H5 logo upload. Both outcomes first dismiss the loading dialog that
 * uploadImage showed. On success the body is parsed as JSON: code 12000 with a non-empty data
 * array stores the first element as the fragment's imageUrl and loads it into the logo view with
 * Glide, and any other code shows the server's msg as a toast.
 */
package com.syvonix.onemedia.adver.fragment;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HtmlUploadCallback extends RequestCallBack<String> {
    final HtmlGeneralizeFragment fragment;

    HtmlUploadCallback(HtmlGeneralizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.dialog.dismissLoading();
        ToastUtil.showToast(fragment.getActivity(), "网络请求失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        fragment.dialog.dismissLoading();
        try {
            // A body that is not valid JSON, or that lacks code, data or msg, throws JSONException
            // and shows the parse-error toast instead.
            JSONObject object = new JSONObject(response.result);
            if (object.getInt("code") == 12000) {
                JSONArray data = object.getJSONArray("data");
                // An empty data array leaves imageUrl and the logo unchanged, with no message.
                if (data != null && data.length() > 0) {
                    fragment.imageUrl = data.getString(0);
                    com.syvonix.onemedia.utils.LogUtils2.debug(fragment.logTag, fragment.imageUrl);
                    // The placeholder shows while the image loads; centerCrop fills the logo view.
                    com.bumptech.glide.Glide.with(fragment.getActivity())
                        .load(fragment.imageUrl)
                        .placeholder(R.drawable.icon_addpic_unfocused)
                        .centerCrop()
                        .into(fragment.logoImage);
                }
            } else {
                ToastUtil.showToast(fragment.getActivity(), object.getString("msg"));
            }
        } catch (JSONException e) {
            ToastUtil.showToast(fragment.getActivity(), "json数据处理异常");
            e.printStackTrace();
        }
    }
}
