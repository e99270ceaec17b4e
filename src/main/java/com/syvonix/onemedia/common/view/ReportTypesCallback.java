/*
 * Parses the report-type reply, a JSON object whose data array holds strings, and adds one
 * JubaoBean per string to the dialog's list before notifying the adapter. A JSON error stops
 * parsing, and items already added are not announced to the adapter. Network failures are ignored.
 */
package com.syvonix.onemedia.common.view;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.JubaoBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ReportTypesCallback extends RequestCallBack<String> {

    final ReportDialog dialog;

    ReportTypesCallback(ReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        JubaoBean item;
        try {
            JSONObject json = new JSONObject(info.result);
            JSONArray dataList = json.getJSONArray("data");
            for (int i = 0; i < dataList.length(); i++) {
                item = new JubaoBean();
                item.setName(dataList.getString(i));
                dialog.jubaoList.add(item);
            }
            dialog.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
