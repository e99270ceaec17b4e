/*
 * Turns a server response into history article rows for HositoryArticleList. The loading dialog is
 * closed whether the request succeeds or fails. On success each entry of data.list becomes a
 * HositoryBean appended to the activity's historyList. A new HistoryAdapter over that same list is
 * then set on historyListView. A parse error only prints the stack trace and leaves the list view
 * as it was.
 */
package com.syvonix.onemedia.homepage;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.adapter.HistoryAdapter;
import com.syvonix.onemedia.beans.HositoryBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ArticleListCallback extends RequestCallBack<String> {
    final HositoryArticleList activity;

    ArticleListCallback(HositoryArticleList activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.dialog.dismissLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.dialog.dismissLoading();
        try {
            // getJSONObject and getJSONArray throw JSONException when data or list is missing, so
            // in that case nothing is added.
            JSONArray array = new JSONObject(responseInfo.result)
                    .getJSONObject("data").getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                HositoryBean bean = new HositoryBean();
                // If any of the four keys is missing in an entry, the loop ends. Earlier entries
                // stay in historyList, but no adapter is set.
                bean.setCreate_time(array.getJSONObject(i).getString(
                        "create_time"));
                bean.setLink(array.getJSONObject(i).getString("link"));
                bean.setId(array.getJSONObject(i).getString("id"));
                bean.setTitle(array.getJSONObject(i).getString("title"));
                activity.historyList
                        .add(bean);
            }
            // A fresh adapter is built over the shared list instead of notifying an existing one.
            activity.adapter = new HistoryAdapter(activity,
                    activity.historyList);
            activity.historyListView
                    .setAdapter(activity.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
