/*
 * Handles the ad-details HTTP response by filling ShensuDetails2Activity's views from data.info
 * and data.appeal, then making the logo tap show the large image. Loading is dismissed on both
 * success and failure. Any parse error, missing key or bad number is caught as a whole, so views
 * set before the fault keep their new values and later ones stay unchanged.
 */
package com.syvonix.onemedia.personalcenter;

import android.text.TextUtils;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.utils.DateUtils;

import org.json.JSONObject;

class AdDetailsCallback extends RequestCallBack<String> {

	final ShensuDetails2Activity activity;

	AdDetailsCallback(ShensuDetails2Activity activity) {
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
			JSONObject data = js.getJSONObject("data");
			JSONObject json = data.getJSONObject("info");
			activity.imageLoader.display(activity.iconImage,
					json.getString("logo_url"));
			activity.platformNameView.setText(json.getString("ad_title"));
			activity.productActionView.setText(DictCache.getCategoryName(Integer
					.parseInt(json.getString("ad_type"))));
			activity.markingTimeView
					.setText(DateUtils.formatDate(Long.parseLong(json
							.getString("start_time")))
							+ "至"
							+ DateUtils.formatDate(Long.parseLong(json
									.getString("end_time"))));
			// budget and price arrive in hundredths, e.g. "12345" becomes 123.45. The budget is
			// shown through plain float concatenation, and the price through
			// DictCache.formatDecimal with a ￥ prefix.
			float mon = Float.parseFloat(json.getString("budget")
					.trim()) / 100;
			float every = (Float.parseFloat(json.getString("price")
					.trim()) / 100);

			activity.markingMoneyView.setText("" + mon);
			activity.everyView.setText("￥"
					+ DictCache.formatDecimal(every));

			JSONObject json2 = data.getJSONObject("appeal");
			activity.shareView.setText(json.getString("ad_title"));
			activity.imageLoader.display(activity.shareIconView,
					json.getString("logo_url"));
			activity.reasonView
					.setText(json2.getString("appeal_reason"));
			// An empty appeal message falls back to a fixed submitted-notice text.
			if (TextUtils.isEmpty(json2.getString("message"))) {
				activity.appealReasonView
						.setText("*您的申请已提交成功，我们会尽快处理。如有疑惑请致电4000000000");
			} else {
				activity.appealReasonView.setText(json2
						.getString("message"));
			}
			activity.spreadId = json2.getString("spread_id");
	
			// This listener is attached last, so the logo is clickable only once every field above
			// has parsed.
			activity.iconImage.setOnClickListener(new AdBigLogoClickListener(this,
					json));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
