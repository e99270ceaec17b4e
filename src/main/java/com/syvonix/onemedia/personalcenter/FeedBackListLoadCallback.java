/*
 * Fills the first feedback list screen from one response holding data.head and data.page.list. The
 * header goes to the text views and to headJson, which the add-appeal listener forwards. Order
 * status and feedback count go to activity fields, and the list becomes FeedBackListBean items
 * behind a new FeedbackAdapter. Status, count and the first item's update time then decide the
 * explanation and the add-feedback button. Any exception stops at the failing step, leaving
 * earlier views set and later ones untouched.
 */
package com.syvonix.onemedia.personalcenter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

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
import org.json.JSONObject;

class FeedBackListLoadCallback extends RequestCallBack<String> {
	final FeedBackListActivity activity;
	
	FeedBackListLoadCallback(final FeedBackListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException arg0, String arg1) {
		// A network failure leaves the screen and its fields as they were.
		activity.dialog.dismissLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		activity.dialog.dismissLoading();
		Log.i("position",arg0.result);
		try {
			JSONObject jsonObject = new JSONObject(arg0.result);
			JSONObject head =jsonObject.getJSONObject("data").getJSONObject("head");
			activity.headJson = head.toString();
			activity.iconImage.setOnClickListener(new FeedBackListLogoClickListener(this,head));
			activity.imageLoader.display(activity.iconImage, head.getString("logo_url"));
			activity.platformName.setText(head.getString("ad_title"));
			activity.productDescText.setText(DictCache.getCategoryName(Integer.parseInt(head.getString("ad_type"))));
			activity.markingTimeText.setText(DateUtils.formatDate(Long.parseLong(head.getString("start_time")))+"至"+DateUtils.formatDate(Long.parseLong(head.getString("end_time"))));
			// Amounts are in hundredths: a price of "1500" gives 15.0 for both price lines.
			float markingMoney = Float.parseFloat(head.getString("budget").trim())/100;
			float unitPrice = Float.parseFloat(head.getString("price").trim())/100;
			activity.markingMoneyText.setText(markingMoney+"");
			activity.unitPriceText.setText("￥"+DictCache.formatDecimal(unitPrice));
			activity.payDetailText.setText(head.getString("transfer_desc"));
			activity.payMoneyText.setText("￥"+DictCache.formatDecimal(unitPrice));
			activity.orderNoText.setText(head.getString("order_num"));
			activity.payNoText.setText(head.getString("trans_num"));
			activity.createTimeText.setText(DateUtils.formatDate(Long.parseLong(head.getString("create_time"))));
			activity.payTimeText.setText(head.isNull("pay_time") ? "" : DateUtils.formatDate(Long.parseLong(head.getString("pay_time"))));
			//判断订单状态
			activity.loadedOrderStatus= Integer.parseInt(head.getString("order_status").trim());
			//判断是否存在反馈信息
			activity.feedbackCount = Integer.parseInt(head.getString("feedback_num").trim());
			
			
			JSONArray array = jsonObject.getJSONObject("data").getJSONObject("page").getJSONArray("list");
			// An empty list leaves no pending time, so the add-feedback button can show.
			activity.lastFeedbackTime = array.length() > 0 ? array.getJSONObject(0).getString("update_time") : null;	
			//提取反馈信息集合
			activity.feedbackList = new ArrayList<FeedBackListBean>();
			for(int i=0;i<array.length();i++){
				FeedBackListBean f = new FeedBackListBean();
				List<String> list = new ArrayList<String>();
				f.setCreate_time(array.getJSONObject(i).getString("create_time"));
				// Image URLs are comma-separated: "a,b" gives two entries, and an empty string
				// still gives one empty entry.
				String[] imageUrls = array.getJSONObject(i).getString("image_urls").split(",");
				for(int j=0;j<imageUrls.length;j++){
					list.add(imageUrls[j]);
				}
				f.setId(array.getJSONObject(i).getString("feedback_image_id"));//反馈信息ID
				LogUtils2.debug(list.size()+"我们的中国");
				f.setUrls(list);
				activity.feedbackList.add(f);
			}
			activity.feedbackAdapter = new FeedbackAdapter(activity,activity.feedbackList);
			activity.feedbackListView.setAdapter(activity.feedbackAdapter);
			// Worked cases: status 3 with count 0 and an empty list shows the button; status 3
			// with count 2 shows it whatever the time; status 4 hides both views. A negative count
			// with a status other than 4 matches no branch and leaves both views as they were.
			if(activity.loadedOrderStatus!=4&&activity.feedbackCount==0){
				// This covers both a missing time and the text null, so only a real time hides the
				// button.
				if(TextUtils.isEmpty(activity.lastFeedbackTime)||activity.lastFeedbackTime.equals("null")){
					activity.explainLayout.setVisibility(View.VISIBLE);
					activity.explainText.setText("广告主付款后,活动结束时间当天,如您未能完成反馈,则该订单失效");
					// useYanShou is set only in this branch; the count-above-zero branch shows the
					// same button without setting it.
					activity.useYanShou = true;
					activity.confirmButton.setVisibility(View.VISIBLE);
					activity.confirmButton.setText("添加反馈");
				}else{
					activity.confirmButton.setVisibility(View.GONE);
				}
				
			}else if(activity.loadedOrderStatus!=4&&activity.feedbackCount>0){
				activity.explainLayout.setVisibility(View.VISIBLE);
				activity.explainText.setText("广告主付款后,活动结束时间当天,如您未能完成反馈,则该订单失效");
				activity.confirmButton.setVisibility(View.VISIBLE);
				activity.confirmButton.setText("添加反馈");
			}else if(activity.loadedOrderStatus==4){
				activity.explainLayout.setVisibility(View.GONE);
				activity.confirmButton.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
