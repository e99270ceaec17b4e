/*
 * Fills the profile header of InvdividualWechatActivity from the reply's "data" object: name,
 * rounded head image loaded by Glide, brief and level badge. A network failure closes the loading
 * dialog and shows a toast. A parse error is only printed, and any fields already set stay as they
 * are.
 */
package com.syvonix.onemedia.selfmedia;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.LevelImageHelper;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.RoundedCornersTransformation;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

import org.json.JSONException;
import org.json.JSONObject;

class WechatInfoCallBack extends RequestCallBack<String>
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
        LogUtils2.debug("hello:-->" + responseInfo.result);
        activity.dialog.dismissLoading();
        JSONObject object;
        try
        {
            object = new JSONObject(responseInfo.result);
            object = object.getJSONObject("data");
            // Views are set in order, so a missing key partway through leaves the earlier views
            // updated and the later ones untouched.
            activity.titleText.setText(object.getString("media_name"));
            Glide.with(activity).load(object.getString("image_url"))
                    .transform(new RoundedCornersTransformation(activity))
                    .placeholder(R.drawable.icon_addpic_unfocused).into(activity.headImage);
            // isNull is true for an absent key as well as for JSON null, so a missing brief shows
            // as blank and a missing level falls back to 1.
            activity.descText.setText(object.isNull("brief") ? "" : object.getString("brief"));
            LevelImageHelper.setLevelImage(activity, object.isNull("level") ? 1 : object.getInt("level"),
                    activity.levelImage);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
    WechatInfoCallBack(InvdividualWechatActivity activity)
    {
        super();
        this.activity = activity;
    }

}
