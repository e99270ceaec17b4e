/*
 * Handles the company-name lookup for the bill-info screen: it hides the loading dialog on either
 * outcome and writes the returned name into the company field.
 */
package com.syvonix.onemedia.personalcenter;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class BillInfoNameCallback extends RequestCallBack<String>{

    final BillInfoActivity activity;

    BillInfoNameCallback(BillInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.dialog.dismissLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The dialog is dismissed before parsing, so a malformed body still closes it.
        activity.dialog.dismissLoading();
        Log.i("position", responseInfo.result);
        try {
            // A body without a "data" object or without "name" throws JSONException, and the
            // company field keeps its previous text.
            JSONObject result = new JSONObject(responseInfo.result).getJSONObject("data");
            activity.companyEdit.setText(result.getString("name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
