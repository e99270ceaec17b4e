/*
 * Receives the month-detail response requested by TransactionMonthAdapter.loadMonthDetails. It
 * turns each element of the response's data array into a display-ready TransactionInsideItemBean
 * and stores it in the adapter's details list. The refresh that follows lets getView show those
 * rows under the selected month.
 */
package com.syvonix.onemedia.adapter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.TransactionInsideItemBean;
import com.syvonix.onemedia.utils.DateUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TransactionCallback extends RequestCallBack<String> {

    final TransactionMonthAdapter adapter;

    TransactionCallback(TransactionMonthAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        try {
            // details is replaced before parsing. A JSONException partway through leaves the rows
            // parsed so far and skips the refresh.
            adapter.details = new ArrayList<TransactionInsideItemBean>();
            JSONObject root = new JSONObject(arg0.result);
            JSONArray dataArray = root.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                TransactionInsideItemBean bean = new TransactionInsideItemBean();
                // The amount is divided by 100 as a double: "1250" becomes 12.5 and is stored as
                // "12.5".
                Double amount = Double.parseDouble(dataArray.getJSONObject(i).getString("transfer_amount").toString().trim());
                bean.setTransfer_amount((amount / 100) + "");
                // The raw status code is mapped to display text by the adapter.
                bean.setTransfer_status(adapter.statusText(dataArray.getJSONObject(i).getString("transfer_status")));
                bean.setTransfer_desc(dataArray.getJSONObject(i).getString("transfer_desc"));
                // transfer_date is parsed as a long and formatted by DateUtils.
                bean.setTransfer_date(DateUtils.formatDate(Long.parseLong(dataArray.getJSONObject(i).getString("transfer_date"))));
                adapter.details.add(bean);

            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
