/*
 * Fills the feedback screen's order summary from data.head: logo, title, category name, campaign
 * period, budget and unit price. It stores no header and sets no listeners, and a failed request
 * only hides the loading dialog.
 */
package com.syvonix.onemedia.personalcenter;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.utils.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

class FeedbackActivityLoadCallback extends RequestCallBack<String> {
	final FeedbackActivity activity;
	
	FeedbackActivityLoadCallback(final FeedbackActivity activity){
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.dialog.dismissLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		activity.dialog.dismissLoading();
		Log.i("position1",arg0.result);
		try {
			JSONObject jsonObject = new JSONObject(arg0.result);
			JSONObject head =jsonObject.getJSONObject("data").getJSONObject("head");
			activity.imageLoader.display(activity.avatarView, head.getString("logo_url"));
			activity.platformNameText.setText(head.getString("ad_title"));
			activity.productDoWhatText.setText(DictCache.getCategoryName(Integer.parseInt(head.getString("ad_type"))));
			activity.realMarkingTimeText.setText(DateUtils.formatDate(Long.parseLong(head.getString("start_time")))+"至"+DateUtils.formatDate(Long.parseLong(head.getString("end_time"))));
			// Amounts go from hundredths to units: a budget of "5000" becomes 50.0 and shows as
			// "50.0".
			float markingMoney = Float.parseFloat(head.getString("budget"))/100;
			float unitPrice = Float.parseFloat(head.getString("price"))/100;
			activity.realMarkingMoneyText.setText(markingMoney+"");
			// The unit price is shown without the currency sign that the list screens add.
			activity.unitPriceText.setText(DictCache.formatDecimal(unitPrice));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
}
