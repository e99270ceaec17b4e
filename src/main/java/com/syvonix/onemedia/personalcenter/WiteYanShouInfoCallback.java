/*
 * Fills FeedbackActivityForWiteYanShou from the feedback-detail response. The "head" object drives
 * the header views, and each entry of "page.list" supplies photo URLs for the first three slots.
 * It also sets imageCount, which WiteYanShouUploadCallback reads to choose slot visibility, and
 * feedbackId. Both outcomes dismiss the loading dialog. A parse error stops the update midway,
 * leaving the views already set in place.
 */
package com.syvonix.onemedia.personalcenter;

import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.beans.FeedBackListBean;
import com.syvonix.onemedia.utils.DateUtils;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WiteYanShouInfoCallback extends RequestCallBack<String> {

	final FeedbackActivityForWiteYanShou activity;

	WiteYanShouInfoCallback(FeedbackActivityForWiteYanShou activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.dialog.dismissLoading();
	}

	
	@Override
	public void onSuccess(ResponseInfo<String> info) {
		activity.dialog.dismissLoading();
		Log.i("position1", info.result);
		try {
			JSONObject allListjson = new JSONObject(info.result);
			JSONObject dataJson = allListjson.getJSONObject("data");
			JSONObject headJson = dataJson.getJSONObject("head");
			// Glide center-crops the logo into avatarView and shows the placeholder until it
			// loads.
			Glide.with(activity)
					.load(headJson.getString("logo_url"))
					.centerCrop().placeholder(R.drawable.default_logo_yuanjiao).into(activity.avatarView);
			activity.platformNameText.setText(headJson
					.getString("ad_title"));
			// ad_type arrives as a string. A non-numeric value throws NumberFormatException, which
			// is caught below.
			activity.productDoWhatText.setText(DictCache
					.getCategoryName(Integer.parseInt(headJson
							.getString("ad_type"))));
			// start_time and end_time arrive as strings holding longs. Each is formatted by
			// DateUtils.formatDate and the two are joined with "至".
			activity.realMarkingTimeText.setText(new StringBuilder(String.valueOf(DateUtils
					.formatDate(Long.parseLong(headJson
							.getString("start_time"))))).append("至").append(DateUtils
									.formatDate(Long.parseLong(headJson
											.getString("end_time")))).toString());
			// budget and price arrive as strings and are divided by 100 before display. For
			// example, "15050" becomes 150.5. budget is shown through String.valueOf, while price
			// goes through DictCache.formatDecimal.
			float budget = Float.parseFloat(headJson.getString("budget"));
			budget = budget / 100;
			float price = Float.parseFloat(headJson.getString("price"));
			price = price / 100;
			activity.realMarkingMoneyText.setText(String.valueOf(budget));
			activity.unitPriceText.setText(DictCache.formatDecimal(price));

			JSONObject pageObj = dataJson.getJSONObject("page");
			JSONArray list = pageObj.getJSONArray("list");
			// Each entry overwrites feedbackId, imageCount and the slot URLs, so with several
			// entries the last one decides what the activity keeps.
			for (int i = 0; i < list.length(); i++) {
				FeedBackListBean item = new FeedBackListBean();
				List<String> itemPhoto = new ArrayList<String>();
				item.setCreate_time(list.getJSONObject(i).getString(
						"create_time"));
				String photos = list.getJSONObject(i).getString("image_urls");
				activity.feedbackId = list.getJSONObject(i).getString("feedback_image_id");
				// "a,b" splits into two URLs. An empty image_urls string yields one empty element,
				// so case 1 runs with an empty URL.
				String[] split = photos.split(",");

				activity.imageCount = split.length;
				Log.i("position", "输出这个数组的长度" + activity.imageCount);
				// Case N loads the first N views and makes view N+1 VISIBLE; views past that are
				// GONE, except that case 1 leaves view 3 INVISIBLE. More than three URLs match no
				// case, so nothing is loaded, though imageCount still records the count.
				switch (split.length) {
				case 1:
					Glide.with(activity).load(split[0]).centerCrop()
					.placeholder(R.drawable.default_logo_yuanjiao).into(activity.photoView1);
					activity.imageUrl1 = split[0];
					activity.photoView2.setVisibility(View.VISIBLE);
					activity.photoView3.setVisibility(View.INVISIBLE);
					activity.photoView4.setVisibility(View.GONE);
					activity.photoView5.setVisibility(View.GONE);
					activity.photoView6.setVisibility(View.GONE);
					break;
				case 2:
					Glide.with(activity).load(split[0]).centerCrop()
					.placeholder(R.drawable.default_logo_yuanjiao).into(activity.photoView1);
					Glide.with(activity).load(split[1]).centerCrop()
					.placeholder(R.drawable.default_logo_yuanjiao).into(activity.photoView2);
					activity.photoView3.setVisibility(View.VISIBLE);
					activity.photoView4.setVisibility(View.GONE);
					activity.photoView5.setVisibility(View.GONE);
					activity.photoView6.setVisibility(View.GONE);
					activity.imageUrl1 = split[0];
					activity.imageUrl2 = split[1];
					break;
				case 3:
					Glide.with(activity).load(split[0]).centerCrop()
					.placeholder(R.drawable.default_logo_yuanjiao).into(activity.photoView1);
					Glide.with(activity).load(split[1]).centerCrop()
							.placeholder(R.drawable.default_logo_yuanjiao).into(activity.photoView2);
					Glide.with(activity).load(split[2]).centerCrop()
					.placeholder(R.drawable.default_logo_yuanjiao).into(activity.photoView3);
					activity.photoView4.setVisibility(View.VISIBLE);
					activity.photoView5.setVisibility(View.GONE);
					activity.photoView6.setVisibility(View.GONE);
					activity.imageUrl1 = split[0];
					activity.imageUrl2 = split[1];
					activity.imageUrl3 = split[2];
					break;

				default:
					break;
				}

			}
			
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (NumberFormatException e1) {
			// A NumberFormatException from the times, budget or price gets the same print-only
			// handling.
			e1.printStackTrace();
		}

	}

}
