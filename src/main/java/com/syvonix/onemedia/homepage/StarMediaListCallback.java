/*
 * Builds the star media list for StarMediaActivity from a response. Each entry of data.list is
 * copied field by field into a StartMedia and collected in a new starMediaList. That list is shown
 * through a new StarMediaAdapter. A failed request only closes the loading dialog.
 */
package com.syvonix.onemedia.homepage;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.adapter.StarMediaAdapter;
import com.syvonix.onemedia.beans.StartMedia;
import com.syvonix.onemedia.utils.LogUtils2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class StarMediaListCallback extends RequestCallBack<String> {
    final StarMediaActivity activity;

    StarMediaListCallback(StarMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.dialog.dismissLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The raw response is logged before parsing.
        LogUtils2.info(responseInfo.result);
        activity.dialog.dismissLoading();
        try {
            JSONObject object = new JSONObject(responseInfo.result);
            JSONArray array = object.getJSONObject("data").getJSONArray(
                    "list");
            // A new list replaces the earlier one, so the view shows only the entries from this
            // response.
            activity.starMediaList = new ArrayList<StartMedia>();
            for (int i = 0; i < array.length(); i++) {
                StartMedia media = new StartMedia();
                // getString throws JSONException if any of the ten keys is missing in an entry.
                // That ends parsing before the adapter is set, so the list view keeps its previous
                // adapter.
                media.setRead_num(array.getJSONObject(i).getString("read_num"));
                media.setLevel(array.getJSONObject(i).getString("level"));
                media.setImage_url(array.getJSONObject(i)
                        .getString("image_url"));
                media.setSubtitle(array.getJSONObject(i).getString("subtitle"));
                media.setMedia_id(array.getJSONObject(i).getString("media_id"));
                media.setMedia_name(array.getJSONObject(i).getString(
                        "media_name"));
                media.setTitle(array.getJSONObject(i).getString("title"));
                media.setArticle_url(array.getJSONObject(i).getString(
                        "article_url"));
                media.setCharacteristic(array.getJSONObject(i).getString(
                        "characteristic"));
                media.setMedia_type(array.getJSONObject(i).getString(
                        "media_type"));
                activity.starMediaList
                        .add(media);
            }
            // The adapter is built over the list created just above.
            activity.adapter = new StarMediaAdapter(
                    activity, activity.starMediaList);
            activity.listView
                    .setAdapter(activity.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
