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
            // details is replaced before parsing, so a JSON error keeps only the rows parsed so
            // far and skips the refresh.
            adapter.details = new ArrayList<TransactionInsideItemBean>();
            JSONObject jb = new JSONObject(arg0.result);
            JSONArray jac = jb.getJSONArray("data");
            for (int i = 0; i < jac.length(); i++) {
                TransactionInsideItemBean bea = new TransactionInsideItemBean();
                Double d = Double.parseDouble(jac.getJSONObject(i).getString("transfer_amount").toString().trim());
                // Amounts arrive in hundredths and print as a Double: "1250" becomes "12.5",
                // "1200" becomes "12.0".
                bea.setTransfer_amount((d / 100) + "");
                bea.setTransfer_status(adapter.statusText(jac.getJSONObject(i).getString("transfer_status")));
                bea.setTransfer_desc(jac.getJSONObject(i).getString("transfer_desc"));
                bea.setTransfer_date(DateUtils.formatDate(Long.parseLong(jac.getJSONObject(i).getString("transfer_date"))));
                adapter.details.add(bea);

            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
