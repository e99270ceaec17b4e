/*
 * Fills MyShenSuDetailActivity from the appeal detail reply. data.info supplies the order's
 * fields, data.feedbacks becomes FeedBackListBean rows shown through a new FeedbackAdapter, and
 * data.appeal supplies the reason and message. Afterwards the reason field is locked and the
 * upload button is hidden. A JSONException stops filling at that point, and views set before it
 * keep their values.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.adapter.FeedbackAdapter;
import com.syvonix.onemedia.beans.FeedBackListBean;
import com.syvonix.onemedia.utils.DateUtils;
import com.syvonix.onemedia.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ShenSuDetailLoadCallback extends RequestCallBack<String>{

	final MyShenSuDetailActivity owner;
	ShenSuDetailLoadCallback(MyShenSuDetailActivity shenSuDetailActivity){
		owner = shenSuDetailActivity;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		owner.dialog.dismissLoading();
	}
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		owner.dialog.dismissLoading();
		LogUtils2.debug("输出查询详情以后" + responseInfo.result);
		JSONObject jsonObject;
		JSONObject appealObject;
		try {
			jsonObject = new JSONObject(responseInfo.result).getJSONObject("data").getJSONObject("info");
			String category = jsonObject.getString("spread_type");
			// spread_type arrives as a string and is parsed to an int before the DictCache
			// category lookup.
			owner.feedbackLabelView.setText(DictCache.getCategoryName(Integer.parseInt(category)));
			owner.feedbackTitleView.setText(jsonObject.getString("ad_title"));
			// Start and end times are parsed as longs, each formatted by DateUtils.formatDate, and
			// the two are joined into one text.
			owner.feedbackDateView.setText(DateUtils.formatDate(Long.parseLong(jsonObject.getString("start_time"))) + "" +
					DateUtils.formatDate(Long.parseLong(jsonObject.getString("end_time"))));
			appealObject = new JSONObject(responseInfo.result).getJSONObject("data").getJSONObject("appeal");
			
			owner.imageLoader.display(owner.appealIconView,jsonObject.getString("image_url"));
			owner.appealMediaNameView.setText(jsonObject.getString("media_name"));
			owner.appealTitleView.setText(jsonObject.getString("title"));
			owner.appealCreateTimeView.setText(DateUtils.formatDate(Long.parseLong(jsonObject.getString("create_time"))));
			owner.appealPriceView.setText(jsonObject.getString("price"));
			// order_status 4 is checked first; otherwise end_time is compared with the current
			// timestamp. When the two are exactly equal, no branch runs and addAppealView keeps
			// its text.
			if (Integer.valueOf(jsonObject.getString("order_status")) == 4) {
				owner.addAppealView.setText("");
			}
			else if(DateUtils.getCurrentTimestamp() - Long.valueOf(jsonObject.getString("end_time")) < 0){
				owner.addAppealView.setText("");
			}
			else if(DateUtils.getCurrentTimestamp() - Long.valueOf(jsonObject.getString("end_time")) > 0){
				owner.addAppealView.setText("");
			}
			
			JSONArray jsonArray = new JSONObject(responseInfo.result).getJSONObject("data").getJSONArray("feedbacks");
			owner.feedbackList = new ArrayList<FeedBackListBean>();
			
			for (int i = 0; i < jsonArray.length(); i++) {
				FeedBackListBean bean = new FeedBackListBean();
				List<String> myUrls = new ArrayList<String>();
				bean.setCreate_time(jsonArray.getJSONObject(i).getString("create_time"));
				// image_urls is a comma-separated string: "a.jpg,b.jpg" yields two urls, and split
				// drops trailing empty pieces, so "a.jpg," yields one.
				String[] temp = jsonArray.getJSONObject(i).getString("image_urls").split(",");
				for (int j = 0; j < temp.length; j++) {
					myUrls.add(temp[j]);
				}
				bean.setUrls(myUrls);
				owner.feedbackList.add(bean);
			}
			// Each reply builds a new adapter over the freshly created feedbackList.
			owner.feedbackAdapter = new FeedbackAdapter(owner, owner.feedbackList);
			owner.feedbackListView.setAdapter(owner.feedbackAdapter);
			
			owner.hintView.setText("");
			owner.detailTipView.setVisibility(View.GONE);
			
			owner.reasonEdit.setText(appealObject.getString("appeal_reason"));
			// Clearing both clickable and focusable keeps the loaded reason from being edited.
			owner.reasonEdit.setClickable(false);
			owner.reasonEdit.setFocusable(false);
			// Each successful load appends a new TextView holding the appeal message, so repeated
			// loads add repeated messages.
			TextView textView = new TextView(owner);
			textView.setText(appealObject.getString("message"));
			owner.reasonLayout.addView(textView);
			owner.feedbackUpButton.setVisibility(View.GONE);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		
	}

	
}
