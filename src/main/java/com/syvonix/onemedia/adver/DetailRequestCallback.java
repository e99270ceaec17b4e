/*
 * Handles the reply to an ad detail request. It hides the loading dialog, parses the first object
 * of the JSON data array and writes its fields into the activity's views. The platform code
 * decides whether the follower requirement is shown. The presence of an image-text link decides
 * whether that link or an image grid is shown. A second grid is then filled from the
 * comma-separated id card images, and any JSON error ends in a toast.
 */
package com.syvonix.onemedia.adver;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.adapter.MarkingPhotosAdapter;
import com.syvonix.onemedia.beans.GvMarkingDetilPhotosBean;
import com.syvonix.onemedia.utils.DateUtils;
import com.syvonix.onemedia.utils.LogUtils2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DetailRequestCallback extends RequestCallBack<String> {
    final KuhuActivity activity;

    DetailRequestCallback(KuhuActivity kuhuActivity) {
        this.activity = kuhuActivity;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        // A failed request only hides the loading dialog; nothing is shown to the user.
        activity.dialog.dismissLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        activity.dialog.dismissLoading();
        Log.i("position", arg0.result);
        try {
            JSONObject obj = new JSONObject(arg0.result);
            JSONArray jsonArray = obj.getJSONArray("data");
            // Only the first element of data is used; an empty array throws JSONException and ends
            // in the toast below.
            JSONObject object = jsonArray.getJSONObject(0);
            activity.platomNameText.setText(object.getString("ad_title"));
            activity.topBanner.setTitle(object.getString("name"));
            // start_time and end_time are read as strings and parsed to long before formatting. A
            // non-numeric value throws NumberFormatException, which the catch below does not
            // handle.
            activity.realMarkingTimeText.setText(DateUtils.formatDate(Long.valueOf(object.getString("start_time"))) + "至" + DateUtils.formatDate(Long.valueOf(object.getString("end_time"))));
            // The budget is divided by 100 before display; for example 12345 is shown as 123.45.
            activity.realMarkingMoneyText.setText(Double.valueOf(object.getString("budget")) / 100 + "");
            String industry = object.getString("trade");
            if (!TextUtils.isEmpty(industry))
                DictCache.addIndustryViewsSpaced(industry, activity, activity.layoutContainer);
            String tags = object.getString("label");
            if (!TextUtils.isEmpty(tags))
                DictCache.addTagViewsSpaced(tags, activity, activity.labelLayout);
            activity.selfMediasText.setText(object.getString("media_req"));
            activity.sexText.setText(DictCache.codeToGender(object.getString("gender_req")));
            activity.areaText.setText(DictCache.getAreaName(Integer.parseInt(object.getString("region_req"))));
            // Platform code 4 hides the follower row and sets its platform label. Any other code
            // shows the other label plus the follower requirement.
            if (object.getString("spread_platform").equals("4")) {
                activity.fansLayout.setVisibility(View.GONE);
                activity.detailPlatomText.setText("微信朋友圈");
            } else {
                activity.detailPlatomText.setText("微信公众号");
                activity.fansLabelText.setText("粉丝数要求:");
                activity.fansText.setText(object.getString("funsNumber_req"));
            }
            // A JSON null other_req is shown as a default text rather than the word null.
            activity.otherNeedText.setText(object.isNull("other_req") ? "不限" : object.getString("other_req"));
            // A JSON null and the literal string null both count as having no link.
            if (object.isNull("image_text_url") || object.getString("image_text_url").equals("null")) {
                activity.sanZhangPhotoLayout.setVisibility(View.VISIBLE);
                activity.tuwenLinkLayout.setVisibility(View.GONE);
                String image_url = object.getString("image_url");
                LogUtils2.debug("..." + image_url);
                // Each comma-separated piece becomes one photo bean, so a string without commas
                // gives a single image.
                String[] array = image_url.split(",");
                activity.photoBeans = new ArrayList<GvMarkingDetilPhotosBean>();
                for (int i = 0; i < array.length; i++) {
                    GvMarkingDetilPhotosBean bean = new GvMarkingDetilPhotosBean(array[i]);
                    activity.photoBeans.add(bean);
                }
                activity.adapter = new MarkingPhotosAdapter(activity, activity.photoBeans);
                activity.photosGrid.setAdapter(activity.adapter);
            } else {
                activity.tuwenLinkText.setText(object.getString("image_text_url"));
                activity.sanZhangPhotoLayout.setVisibility(View.GONE);
                activity.tuwenLinkLayout.setVisibility(View.VISIBLE);
            }
            String id_card_image_url = object.getString("id_card_image_url");
            String[] id_card_array = id_card_image_url.split(",");
            // photoBeans and adapter are replaced again here, so after this method both fields
            // refer to the id card grid, not the image grid.
            activity.photoBeans = new ArrayList<GvMarkingDetilPhotosBean>();
            for (int i = 0; i < id_card_array.length; i++) {
                GvMarkingDetilPhotosBean bean = new GvMarkingDetilPhotosBean(id_card_array[i]);
                activity.photoBeans.add(bean);
            }
            activity.adapter = new MarkingPhotosAdapter(activity, activity.photoBeans);
            activity.sanZhengGrid.setAdapter(activity.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "数据加载失败", Toast.LENGTH_SHORT).show();
        }
    }
}
