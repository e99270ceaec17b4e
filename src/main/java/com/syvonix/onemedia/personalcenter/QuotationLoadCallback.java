/*
 * Loads the media's price entries and shows the first one. showItem records whether the data array
 * is non-empty, and toggleItem updates the views from that flag. When an entry exists, its title,
 * price and id fill the activity's fields. AddQuotationClickListener checks showItem to allow only
 * one entry.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class QuotationLoadCallback extends RequestCallBack<String>{

	final PersonAddKanliQuotationActivity owner;
	QuotationLoadCallback(PersonAddKanliQuotationActivity target){
		owner = target;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		owner.dialog.dismissLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtils.e("-->" + responseInfo.result);
		owner.dialog.dismissLoading();
		try {
			JSONArray array = new JSONObject(responseInfo.result).getJSONArray("data");
			LogUtils.d(array.length() + "");
			if (array.length() != 0) {
				owner.showItem = true;
			}
			else {
				owner.showItem = false;
			}
			owner.toggleItem();
			if (owner.showItem) {
				owner.titleView.setText(array.getJSONObject(0).getString("title"));
				// Prices come back in hundredths: a price of 1999 shows as 19.99 and 1200 shows as
				// 12.0.
				owner.priceView.setText((Double.valueOf(array.getJSONObject(0).getString("price")) / 100) + "");
				owner.priceId = array.getJSONObject(0).getString("");
			}
		} catch (JSONException e) {
			owner.dialog.dismissLoading();
			e.printStackTrace();
		}
	}

	
}
