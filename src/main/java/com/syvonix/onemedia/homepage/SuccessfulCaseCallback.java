/*
 * Loads success cases for SuccessfulCaseActivity. From each entry of data.list only the url is
 * used, wrapped in a SuccessCaseBean and appended to caseList. A new SuccessCaseAdapter over
 * caseList is then set on listView.
 */
package com.syvonix.onemedia.homepage;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.adapter.SuccessCaseAdapter;
import com.syvonix.onemedia.beans.SuccessCaseBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SuccessfulCaseCallback extends RequestCallBack<String> {
    final SuccessfulCaseActivity activity;

    SuccessfulCaseCallback(SuccessfulCaseActivity activity) {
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
            JSONArray array = new JSONObject(responseInfo.result)
                    .getJSONObject("data").getJSONArray("list");
            // Rows already in caseList are kept, and the new ones follow them.
            for (int i = 0; i < array.length(); i++) {
                // A missing url key throws JSONException, which skips the adapter step and only
                // prints the trace.
                activity.caseList
                        .add(new SuccessCaseBean(
                                array
                                        .getJSONObject(i)
                                        .getString(
                                                "url")));
            }
            activity.adapter = new SuccessCaseAdapter(activity,
                    activity.caseList);
            activity.listView
                    .setAdapter(activity.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
