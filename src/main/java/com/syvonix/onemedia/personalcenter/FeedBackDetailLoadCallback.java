/*
 * Fills the detail screen from the order response. The header is read straight from data, stored
 * as headJson for the add-appeal listener and shown field by field, and the logo is made
 * clickable. A failed request only hides the loading dialog. Any exception while parsing stops the
 * remaining fields and shows a load-failure toast.
 */
package com.syvonix.onemedia.personalcenter;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.utils.DateUtils;

import org.json.JSONObject;

class FeedBackDetailLoadCallback extends RequestCallBack<String> {
	final FeedBackListActivity3 activity;
	
	FeedBackDetailLoadCallback(final FeedBackListActivity3 activity){
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException arg0, String arg1) {
		// A network failure leaves every field as it was and shows no message.
		activity.dialog.dismissLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		activity.dialog.dismissLoading();
		Log.i("position",arg0.result);
		try {
			JSONObject jsonObject = new JSONObject(arg0.result);
			JSONObject head =jsonObject.getJSONObject("data");
			activity.headJson = head.toString();
			// The listener keeps this header object, so a tap shows the logo URL from this load.
			activity.iconImage.setOnClickListener(new FeedBackDetailLogoClickListener(this,head));
			activity.imageLoader.display(activity.iconImage, head.getString("logo_url"));
			activity.platformName.setText(head.getString("ad_title"));
			activity.productDescText.setText(DictCache.getCategoryName(Integer.parseInt(head.getString("ad_type"))));
			activity.markingTimeText.setText(DateUtils.formatDate(Long.parseLong(head.getString("start_time")))+"至"+DateUtils.formatDate(Long.parseLong(head.getString("end_time"))));
			// Amounts arrive in hundredths: a budget of "5000" becomes 50.0 and is shown as
			// "50.0".
			float markingMoney = Float.parseFloat(head.getString("budget").trim())/100;
			float unitPrice = Float.parseFloat(head.getString("price").trim())/100;
			activity.markingMoneyText.setText(markingMoney+"");
			activity.unitPriceText.setText("￥"+DictCache.formatDecimal(unitPrice));
			activity.payDetailText.setText(head.getString("transfer_desc"));
			// Unlike the unit price line, this one uses the float's own text, so a price of "1500"
			// shows as "￥15.0".
			activity.payMoneyText.setText("￥"+unitPrice);
			activity.orderNoText.setText(head.getString("order_num"));
			activity.payNoText.setText(head.getString("trans_num"));
			activity.createTimeText.setText(DateUtils.formatDate(Long.parseLong(head.getString("create_time"))));
			// A missing or JSON-null pay_time leaves the field empty instead of reaching
			// parseLong.
			activity.payTimeText.setText(head.isNull("pay_time") ? "" : DateUtils.formatDate(Long.parseLong(head.getString("pay_time"))));
			//订单状态与反馈次数在此只做解析，结果不使用
			Integer.parseInt(head.getString("order_status").trim());
			// A non-integer in either field throws here.
			Integer.parseInt(head.getString("feedback_num").trim());
			
			
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity, "数据加载失败", Toast.LENGTH_SHORT).show();
		}
	}
	
}
