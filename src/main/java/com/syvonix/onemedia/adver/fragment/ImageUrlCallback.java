/*
 * Handles the server reply to an image upload started from TextAndImgGeneralizeFragment, and reads
 * and writes that fragment's fields directly. Both outcomes first dismiss the fragment's loading
 * dialog. A reply whose code is 12000 supplies the first entry of its data array as the remote
 * image URL. The fragment's pickMode then decides where that URL goes: into the logo image or into
 * the rich editor.
 */
package com.syvonix.onemedia.adver.fragment;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：图片加载完成之后的回调
 */
class ImageUrlCallback extends RequestCallBack<String> {

    /**
     * Path of the picked local file, used only when the image goes into the rich editor, which
     * receives both the local and the remote path.
     */
    private final String localPath;
    final TextAndImgGeneralizeFragment fragment;

    ImageUrlCallback(TextAndImgGeneralizeFragment fragment,String localPath) {
        this.fragment = fragment;
        this.localPath = localPath;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        fragment.loadingDialog.dismissLoading();
        ToastUtil.showToast(fragment.getActivity(), "网络请求失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        fragment.loadingDialog.dismissLoading();
        try {
            JSONObject resultObj = new JSONObject(response.result);
            int code = resultObj.getInt("code");
            // Any code other than 12000 skips the data array and shows the reply's msg text; a
            // reply without msg throws JSONException and ends in the generic JSON toast instead.
            if (code == 12000) {
                JSONArray dataArray = resultObj.getJSONArray("data");
                // An empty data array does nothing more, so the dialog is gone but no image
                // appears.
                if (dataArray != null && dataArray.length() > 0) {
                    String remoteUrl = dataArray.getString(0);    //服务端生成的图片地址

                    // A pickMode of 0 replaces the logo image; any other value inserts the image
                    // at the current selection start of contentEdit.
                    if (fragment.pickMode == 0) {
                        fragment.imageUrl = remoteUrl;
                        LogUtils2.debug(fragment.logTag, fragment.imageUrl);
                        Glide.with(fragment.getActivity()).load(fragment.imageUrl).placeholder(R.drawable.icon_addpic_unfocused).centerCrop().into(fragment.logoImage);
                    } else {
                        fragment.richEditor.insertImage(localPath, remoteUrl, fragment.contentEdit.getSelectionStart());
                    }

                }
            } else {
                String msg = resultObj.getString("msg");
                ToastUtil.showToast(fragment.getActivity(), msg);
            }
        } catch (JSONException e) {
            ToastUtil.showToast(fragment.getActivity(), "json数据处理异常");
            e.printStackTrace();
        }
    }
}
