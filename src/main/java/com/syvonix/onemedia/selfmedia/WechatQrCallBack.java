/*
 * Fills InvdividualWechatActivity from the reply's "data" object: name, head and QR images through
 * the activity's imageLoader, brief and level badge. It also makes the QR image clickable so it
 * can be enlarged. The loading dialog closes before parsing. A network failure and a parse error
 * both show a toast.
 */
package com.syvonix.onemedia.selfmedia;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.LevelImageHelper;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class WechatQrCallBack extends RequestCallBack<String>
{
    final InvdividualWechatActivity activity;

    @Override
    public void onFailure(HttpException arg0, String arg1)
    {
        activity.dialog.dismissLoading();
        ToastUtil.showToast(activity.getApplicationContext(), "");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        activity.dialog.dismissLoading();
        LogUtils2.info("->" + responseInfo.result);
        JSONObject obj;
        try
        {
            obj = new JSONObject(responseInfo.result);
            JSONObject object = obj.getJSONObject("data");
            activity.titleText.setText(object.getString("media_name"));
            activity.imageLoader.display(activity.headImage, object.getString("image_url"));
            activity.imageLoader.display(activity.qrCodeImage, object.getString("qr_code_url"));
            String qrCodeUrl = object.getString("qr_code_url");
            // The listener is attached only after the earlier fields parse. It carries the same
            // URL that was just displayed, so the preview shows the image the view loaded.
            activity.qrCodeImage.setOnClickListener(new QrCodeClickListener(WechatQrCallBack.this, qrCodeUrl));
            // As in WechatInfoCallBack, isNull also covers an absent key, which gives a blank
            // brief or level 1.
            activity.descText.setText(object.isNull("brief") ? "" : object.getString("brief"));
            LevelImageHelper.setLevelImage(activity, object.isNull("level") ? 1 : object.getInt("level"),
                    activity.levelImage);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            ToastUtil.showToast(activity.getApplicationContext(), "");
        }
    }

    WechatQrCallBack(InvdividualWechatActivity activity)
    {
        super();
        this.activity = activity;
    }

}
