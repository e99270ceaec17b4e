/*
 * Fills StarMediaDetailsActivity's detail views from a media detail response. The data object is
 * mapped with the activity's Gson to a MediaPubBean kept in activity.media. Images, texts, the
 * level icon and the trade and label tags are then set from it in turn. Parse errors are only
 * printed.
 */
package com.syvonix.onemedia.homepage;

import android.text.TextUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.beans.MediaPubBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.LevelImageHelper;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.RoundedCornersTransformation;
import com.pellemex.linzhilin.R;

import org.json.JSONException;
import org.json.JSONObject;

class MediaDetailCallback extends RequestCallBack<String> {
    final StarMediaDetailsActivity activity;

    MediaDetailCallback(StarMediaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.dialog.dismissLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils2.debug("明星自媒体-->" + responseInfo.result);
        // The loading dialog is closed before parsing, so it also closes when parsing throws.
        activity.dialog.dismissLoading();
        try {
            JSONObject object = JsonHandler.parseDataObject(responseInfo.result);
            activity.media = activity.gson.fromJson(object.toString(),
                    MediaPubBean.class);
            // Kept in headImageUrl for the image preview tap.
            activity.headImageUrl = activity.media.getImage_url();
            // The head image gets a new RoundedCornersTransformation and a placeholder. The QR
            // code below loads with neither.
            com.bumptech.glide.Glide.with(activity)
                    .load(activity.media.getImage_url())
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{
                            new RoundedCornersTransformation(
                                    activity)})
                    .placeholder(R.drawable.icon_addpic_unfocused)
                    .into(activity.headImage);
            com.bumptech.glide.Glide.with(activity)
                    .load(activity.media.getQr_code_url())
                    .into(activity.qrCodeImage);
            activity.titleText.setText(
                    activity.media.getMedia_name());
            // The text "null", a null value or an empty string shows the default label. Any other
            // value is looked up through DictCache.codeToGender.
            if ("null".equals(activity.media.getGender()) || TextUtils.isEmpty(activity.media.getGender())) {
                activity.sexText.setText("不限");
            } else {
                activity.sexText.setText(
                        DictCache.codeToGender(activity.media.getGender()));
            }
            // Region follows the same rule, with a different default label.
            if ("null".equals(activity.media.getRegion()) || TextUtils.isEmpty(activity.media.getRegion())) {
                activity.areaText.setText("全国");
            } else {
                // The region is parsed as a decimal integer before the lookup, so "12" becomes
                // area 12. A non-numeric region throws NumberFormatException, which the catch
                // blocks here do not cover.
                activity.areaText.setText(DictCache.getAreaName(
                        Integer.valueOf(activity.media.getRegion()).intValue()));
            }
            // An empty or null brief shows a fixed placeholder text.
            if (TextUtils.isEmpty(activity.media.getBrief())) {
                activity.briefText.setText("该朋友圈暂无简介");
            } else {
                activity.briefText.setText(
                        activity.media.getBrief());
            }
            LevelImageHelper.setLevelImage(activity, activity.media.getLevel(), activity.levelImage);
            // Trade and label are passed to DictCache only when non-empty. The tag variable is
            // reused for both.
            String tag = activity.media.getTrade();
            if (!TextUtils.isEmpty(tag)) {
                DictCache.addIndustryViewsSpaced(tag, activity, activity.tradeLayout);
            }
            tag = activity.media.getLabel();
            if (!TextUtils.isEmpty(tag)) {
                DictCache.addTagViewsSpaced(tag, activity, activity.labelLayout);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (JsonHandlerException e) {
            e.printStackTrace();
        }
    }
}
