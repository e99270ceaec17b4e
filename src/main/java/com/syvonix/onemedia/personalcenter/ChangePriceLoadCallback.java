/*
 * Fills the change-price screen from the first element of the response's "data" array: platform
 * name, date range, budget, industry and tag views, audience requirements, spread channel and
 * photo grid. The loading dialog is dismissed before parsing. A JSONException stops filling at the
 * failing field and keeps the fields already set.
 */
package com.syvonix.onemedia.personalcenter;

import android.text.TextUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.adapter.MarkingPhotosAdapter;
import com.syvonix.onemedia.beans.GvMarkingDetilPhotosBean;
import com.syvonix.onemedia.utils.DateUtils;
import com.syvonix.onemedia.utils.LogUtils2;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class ChangePriceLoadCallback extends RequestCallBack<String>{

    final ChangePriceActivity activity;

    ChangePriceLoadCallback(ChangePriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.dialog.dismissLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.dialog.dismissLoading();
        LogUtils2.debug("查询"+responseInfo.result);
        try {
            // Only element 0 is read; an empty array throws, and nothing is filled.
            JSONObject itemObject=new JSONObject(responseInfo.result).getJSONArray("data").getJSONObject(0);
            activity.platformName.setText(itemObject.getString("name"));
            String startTime=DateUtils.formatDate(Long.valueOf(itemObject.getString("start_time")));
            String endTime=DateUtils.formatDate(Long.valueOf(itemObject.getString("end_time")));
            activity.timeText.setText(startTime+"至"+endTime);
            // The budget is divided by 100 as a double, so "12345" shows as 123.45 and "500" as
            // 5.0.
            activity.moneyText.setText(Double.valueOf(itemObject.getString("budget"))/100+"");
            String industry=itemObject.getString("trade");
            // Industry and label views are added only for non-empty strings, so an empty value
            // leaves that layout as it was.
            if (!TextUtils.isEmpty(industry))
                DictCache.addIndustryViewsSpaced(industry,activity,activity.infoLayout);
            String labels=itemObject.getString("label");
            if (!TextUtils.isEmpty(labels))
                DictCache.addTagViewsSpaced(labels, activity, activity.labelLayout);
            activity.selfMediaText.setText(itemObject.getString("media_req"));
            activity.fansText.setText(itemObject.getString("funsNumber_req"));
            activity.sexText.setText(DictCache.codeToGender(itemObject.getString("gender_req")));
            // region_req must parse as an int for the area lookup; a non-numeric value throws
            // NumberFormatException.
            activity.areaText.setText(DictCache.getAreaName(Integer.parseInt(itemObject.getString("region_req"))));
            // Only spread type "1" gives the Moments label; every other value gives the
            // official-account label.
            if (itemObject.getString("spread_type").equals("1"))
                activity.platformText.setText("微信朋友圈");
            else
                activity.platformText.setText("微信公众号");
            // isNull is true both for an absent key and for a JSON null, so either case shows the
            // no-limit text instead of throwing.
            activity.otherNeedText.setText(itemObject.isNull("other_req") ? "不限" : itemObject.getString("other_req"));
            // A JSON null comes back from getString as the text "null", which the second test
            // catches. Only then is image_url split on commas into one photo bean per path, so
            // "a.jpg,b.jpg" gives two grid items.
            if(itemObject.getString("image_text_url")==null||itemObject.getString("image_text_url").equals("null")){
                String imgurl=itemObject.getString("image_url");
                LogUtils2.debug("..."+imgurl);
                String []paths=imgurl.split(",");
                activity.photos=new ArrayList<GvMarkingDetilPhotosBean>();
                for (int i = 0; i<paths.length; i++) {
                    activity.photos.add(new GvMarkingDetilPhotosBean(paths[i]));
                }
                // A new adapter is built on each load and replaces any earlier photo list on the
                // grid.
                activity.mediaPhotoAdapter = new MarkingPhotosAdapter(activity, activity.photos);
                activity.photoGrid.setAdapter(activity.mediaPhotoAdapter);
            }

            } catch (JSONException e) {
                e.printStackTrace();
            }
    }


}
