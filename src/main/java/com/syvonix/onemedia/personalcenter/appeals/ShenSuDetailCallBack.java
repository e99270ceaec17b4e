/*
 * Handles each page response for ShenSuDetailActivity. On success the "list" array of the data
 * object is parsed into MyShenSuBean items, kept in pageData, appended to dataList, and 290 is
 * posted. A network failure or either parse exception posts 288, which only ends the refresh
 * indicator and leaves dataList as it was.
 */
package com.syvonix.onemedia.personalcenter.appeals;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.MyShenSuBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;

import org.json.JSONArray;
import org.json.JSONException;

class ShenSuDetailCallBack extends RequestCallBack<String> {
    final ShenSuDetailActivity activity;

    ShenSuDetailCallBack(ShenSuDetailActivity shenSuDetailActivity) {
        activity = shenSuDetailActivity;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.dialog.dismissLoading();
        activity.handler.sendEmptyMessage(288);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.dialog.dismissLoading();
        try {
            JSONArray jsonArray = JsonHandler.parseDataObject(responseInfo.result).getJSONArray("list");
            activity.pageData = JsonHandler.fromJsonList(jsonArray.toString(), MyShenSuBean[].class);
            // Rows are appended rather than replaced, so clearing dataList is left to the
            // activity's pull-down.
            activity.dataList.addAll(activity.pageData);
            activity.handler.sendEmptyMessage(290);
        } catch (JSONException e2) {
            e2.printStackTrace();
            activity.handler.sendEmptyMessage(288);
        } catch (JsonHandlerException e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(288);
        }
    }
}
