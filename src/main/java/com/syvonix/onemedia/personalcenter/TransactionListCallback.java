/*
 * Turns the monthly transaction response into TransactionOutsideItemBean rows appended to
 * activity.transactionList, then installs a new TransactionMonthAdapter over the whole list. Rows
 * are appended, not replaced, so earlier entries stay. A JSON error toasts a load failure, keeping
 * rows added before the fault but not rebinding the list.
 */
package com.syvonix.onemedia.personalcenter;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.adapter.TransactionMonthAdapter;
import com.syvonix.onemedia.beans.TransactionOutsideItemBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TransactionListCallback extends RequestCallBack<String> {
	private final TransactionActivity activity;

	TransactionListCallback(TransactionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.dialog.dismissLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.dialog.dismissLoading();
		Log.i("position", responseInfo.result);
		try {
			JSONObject js = new JSONObject(responseInfo.result);
			JSONObject json = js.getJSONObject("data");
			JSONArray arr = json.getJSONArray("list");
			for (int i = 0; i < arr.length(); i++) {
				TransactionOutsideItemBean bean = new TransactionOutsideItemBean();
				String dat = arr.getJSONObject(i).getString("transfer_year_month");
				// transfer_year_month is split as six digits YYYYMM into YYYY-MM; a value shorter
				// than six characters throws StringIndexOutOfBoundsException, which is not caught
				// here.
				bean.setTransfer_year_month(dat.substring(0, 4) + "-"
						+ dat.substring(4, 6));
				// A null payamount or getamount counts as 0, and amounts are in hundredths, e.g.
				// "1500" shows as "15.0".
				float amounts = Float
						.parseFloat(arr.getJSONObject(i).isNull("payamount") ? "0"
								: arr.getJSONObject(i).getString("payamount")
										.toString().trim());
				bean.setAmounts((amounts / 100) + "");
			    float shouru=Float
						.parseFloat(arr.getJSONObject(i).isNull("getamount")?"0":arr.getJSONObject(i).getString("getamount")
								.toString().trim());
			    bean.setShouru(shouru/100+"");
				// Rows start collapsed.
				bean.isshowchild = false;
				activity.transactionList.add(bean);
			}

			activity.adapter = new TransactionMonthAdapter(activity,
					activity.transactionList);
			activity.transactionListView.setAdapter(activity.adapter);
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(activity, "数据加载失败", Toast.LENGTH_SHORT).show();
		}
	}
}
