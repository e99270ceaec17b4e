/*
 * Handles the HTTP response for one ad's detail request on behalf of AdvRecevingActivity, writing
 * parsed fields straight into that activity's views and fields. Both outcomes first dismiss the
 * activity's loading dialog. On success only the first element of the "data" array is read. The
 * logo, title and big-logo strings are saved on the activity, a photo grid is built from image_url
 * when no image_text_url is given, and a reminder may be shown once. Any JSONException, including
 * one from a missing key, stops the filling part way and shows a parse-failure toast.
 */
package com.syvonix.onemedia.adver;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告详情请求回调
 */
class AdDetailRequestCallback extends RequestCallBack<String> {
	/**
	 * Activity whose dialog, prefs, views and fields both callbacks read and write directly.
	 */
	final AdvRecevingActivity activity;

	AdDetailRequestCallback(AdvRecevingActivity activity) {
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
			JSONObject jsonObject = new JSONObject(responseInfo.result);
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			// An empty "data" array throws JSONException here, so nothing is filled and the toast
			// below is shown.
			JSONObject dataObject = jsonArray.getJSONObject(0);

			// ad_type arrives as a string and is parsed to an int before it is passed to
			// DictCache.getCategoryName.
			activity.productText.setText(com.syvonix.onemedia.DictCache.getCategoryName(Integer.parseInt(dataObject
					.getString("ad_type"))));// 根据类型ID获取名称

			activity.platformNameText.setText(dataObject.getString("ad_title"));
			activity.shareText.setText(dataObject.getString("ad_title"));
			activity.logoUrl = dataObject.getString("logo_url");
			activity.adTitle = dataObject.getString("ad_title");
			activity.bigLogoUrl = dataObject.getString("big_logo");

			com.bumptech.glide.Glide.with(activity).load(dataObject.getString("logo_url")).centerCrop().placeholder(R.drawable.default_logo_yuanjiao)
					.into(activity.iconImage);
			com.bumptech.glide.Glide.with(activity).load(dataObject.getString("logo_url")).centerCrop().placeholder(R.drawable.default_logo_yuanjiao)
					.into(activity.shareIcon);
			activity.headerTitle = dataObject.getString("logo_url");
			// start_time and end_time are string-encoded longs; each is passed through
			// DateUtils.formatDate and the two results are joined by 至 into one range.
			activity.timeText.setText(com.syvonix.onemedia.utils.DateUtils.formatDate(Long.valueOf(
					dataObject.getString("start_time")).longValue())
					+ "至"
					+ com.syvonix.onemedia.utils.DateUtils.formatDate(Long
							.valueOf(dataObject.getString("end_time")).longValue()));
			// budget is divided by 100 for display, so "50000" shows as 500.0.
			activity.moneyText.setText(Double.valueOf(dataObject.getString("budget")) / 100 + "");

			// spread_type "1" selects the personal-name label; any other value selects the
			// company-name label.
			if (dataObject.getString("spread_type").equals("1")) {
				activity.companyText.setText("个人名称:");

			} else {
				activity.companyText.setText("公司名称:");
			}
			activity.nameText.setText(dataObject.getString("name"));
			// Per-media amount is budget/100 divided by media_req: budget "50000" and media_req
			// "20" give 500.0 / 20.0 = 25.0, which DictCache.formatDecimal then formats.
			double money = Double.valueOf(dataObject.getString("budget")) / 100;
			double number = Double.parseDouble(dataObject.getString("media_req"));
			String everyMoney = com.syvonix.onemedia.DictCache.formatDecimal(money / number);

			activity.everyText.setText("￥" + everyMoney);

			String industry = dataObject.getString("trade");
			// Industry views are added only for a non-empty trade string, and the same rule
			// applies to label below; an empty value leaves contentLayout or labelLayout
			// untouched.
			if (!TextUtils.isEmpty(industry)) {

				com.syvonix.onemedia.DictCache.addIndustryViewsSpaced(industry, activity, activity.contentLayout);
			}

			String label = dataObject.getString("label");
			if (!TextUtils.isEmpty(label)) {

				com.syvonix.onemedia.DictCache.addTagViewsSpaced(label, activity, activity.labelLayout);
			}

			activity.selfMediaText.setText(dataObject.getString("media_req"));
			activity.sexText.setText(com.syvonix.onemedia.DictCache.codeToGender(dataObject.getString("gender_req")));
			activity.areaText.setText(com.syvonix.onemedia.DictCache.getAreaName(Integer.parseInt(dataObject
					.getString("region_req"))));
			// spread_platform "4" shows the Moments platform and hides the fans row; every other
			// value shows the official-account platform with the funsNumber_req requirement.
			if (dataObject.getString("spread_platform").equals("4")) {
				activity.platformText.setText("微信朋友圈");
				activity.fansLayout.setVisibility(View.GONE);

			} else {

				activity.platformText.setText("微信公众号");
				activity.fansLabelText.setText("粉丝数要求:");
				activity.fansText.setText(dataObject.getString("funsNumber_req"));

			}

			// A JSON-null or missing other_req shows 不限 instead of throwing.
			activity.otherNeedText.setText(dataObject.isNull("other_req") ? "不限" : dataObject.getString("other_req"));

			// A missing or JSON-null image_text_url, or the text "null", means there is no link. The
			// grid is built only when there is no image_text_url.
			if (dataObject.isNull("image_text_url") || dataObject.getString("image_text_url").equals("null")) {

				String imagesString = dataObject.getString("image_url");
				com.syvonix.onemedia.utils.LogUtils2.debug("..." + imagesString);
				String[] images = null;
				// image_url is split on commas with one bean per piece; a fresh list and adapter
				// replace any earlier ones on the activity.
				images = imagesString.split(",");
				activity.photoList = new ArrayList<com.syvonix.onemedia.beans.GvMarkingDetilPhotosBean>();
				for (int i = 0; i < images.length; i++) {
					activity.photoList.add(new com.syvonix.onemedia.beans.GvMarkingDetilPhotosBean(images[i]));
				}
				activity.photoAdapter = new com.syvonix.onemedia.adapter.MarkingPhotosAdapter(activity,
						activity.photoList);
				activity.photoGrid.setAdapter(activity.photoAdapter);

			}

			// 提示
			if (!TextUtils.isEmpty(activity.tag) && activity.tag.equals("营销中")) {
				// Runs only for an ad tagged 营销中 while the stored reminder_addetail value is 0;
				// writing 1 afterwards keeps the reminder from appearing on later loads.
				if (activity.prefs.getInt("reminder_addetail", 0) == 0) {
					activity.dialog.showOperatorReminder("请点击\"查看详情\"，查看推广详情!", null);

					activity.prefs.putInt2("reminder_addetail", 1);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(activity, "数据解析失败", Toast.LENGTH_SHORT).show();
		}
	}
}
