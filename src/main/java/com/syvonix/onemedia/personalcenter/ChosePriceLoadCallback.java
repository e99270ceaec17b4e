/*
 * Loads the prices for the choice screen. JsonHandler.fromJsonList turns the response's data array
 * into ChosePriceBean objects, which are stored on the activity and bound to the grid through a
 * new ChosePriceAdapter. A body without a data array shows a load-failure toast; a network failure
 * only closes the loading dialog.
 */
package com.syvonix.onemedia.personalcenter;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.ChosePriceBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.LogUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ChosePriceLoadCallback extends RequestCallBack<String>{

    final ChosePriceActivity activity;

    ChosePriceLoadCallback(ChosePriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.dialog.dismissLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils2.info("ChosePriceActivity->" + responseInfo.result);
        activity.dialog.dismissLoading();
        try {
            JSONArray data = new JSONObject(responseInfo.result).getJSONArray("data");
            // prices must be assigned before the adapter is created, because the adapter reads
            // activity.prices on every call instead of keeping its own copy.
            activity.prices = JsonHandler.fromJsonList(data.toString(), ChosePriceBean[].class);
            activity.priceAdapter = new ChosePriceAdapter(activity);
            activity.priceGrid.setAdapter(activity.priceAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "数据加载失败", Toast.LENGTH_SHORT).show();
        }
    }
}
