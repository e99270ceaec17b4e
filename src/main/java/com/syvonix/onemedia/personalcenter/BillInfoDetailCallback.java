/*
 * Fills the bill-info form with existing invoice details from the response's "data" object and
 * marks the activity as editing an existing record; a failed request changes nothing.
 */
package com.syvonix.onemedia.personalcenter;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class BillInfoDetailCallback extends RequestCallBack<String>{

    final BillInfoActivity activity;

    BillInfoDetailCallback(BillInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.i("position", responseInfo.result);
        try {
            // getJSONObject throws instead of returning null when "data" is missing or not an
            // object, so that case goes to the catch and leaves the form untouched.
            JSONObject data = new JSONObject(responseInfo.result).getJSONObject("data");
            if (data != null) {
                // isEditing is set first, so a key missing partway through leaves it true with the
                // earlier fields filled and invoiceId unset.
                activity.isEditing = true;
                activity.recipientEdit.setText(data.getString("recipient"));
                activity.phoneEdit.setText(data.getString("phone"));
                activity.addressEdit.setText(data.getString("address"));
                activity.invoiceId = data.getString("id");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
