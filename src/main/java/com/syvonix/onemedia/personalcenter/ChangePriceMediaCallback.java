/*
 * Loads the self-media profile shown on the change-price screen. It takes the data object from
 * JsonHandler.parseDataObject, maps it to MediaInfo with the activity's Gson, and shows the avatar
 * through Glide with the activity's rounded-corner transform, plus the title and level image. The
 * loading dialog is dismissed first on both paths.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.LevelImageHelper;
import com.syvonix.onemedia.utils.LogUtils2;
import com.pellemex.linzhilin.R;

import org.json.JSONException;
import org.json.JSONObject;

class ChangePriceMediaCallback extends RequestCallBack<String>{

    final ChangePriceActivity activity;

    ChangePriceMediaCallback(ChangePriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.dialog.dismissLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.dialog.dismissLoading();
        LogUtils2.info("自媒体信息-->"+responseInfo.result);
        try {
            JSONObject data= JsonHandler.parseDataObject(responseInfo.result);
            // Passing the data object through toString lets Gson map it onto MediaInfo's fields.
            MediaInfo bean=activity.gson.fromJson(data.toString(),MediaInfo.class);
            // The placeholder icon shows until the image arrives; the rounded-corner transform is
            // then applied to the loaded bitmap before it goes into headImage.
            com.bumptech.glide.Glide.with(activity).load(bean.getImageUrl())
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{activity.roundedCorners})
                    .placeholder(R.drawable.icon_addpic_unfocused).into(activity.headImage);
            activity.titleText.setText(bean.getTitle());
            LevelImageHelper.setLevelImage(activity,bean.getLevel(),activity.levelImage);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (JsonHandlerException e) {
            e.printStackTrace();
        }
    }
}
