/*
 * Fills the second feedback list screen from one response holding data.head and data.page.list. It
 * stores the header as headJson for the add-appeal listener, shows its fields, and builds
 * FeedBackListBean items behind a new FeedbackAdapter. Order status and feedback count are kept
 * only as locals and decide the confirm button before the list is read. A failure while reading
 * the list therefore still leaves the button as set. Any exception stops at the failing step and
 * only prints a stack trace.
 */
package com.syvonix.onemedia.personalcenter;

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

/**
 * Same parse as the first list screen, but the button here confirms acceptance and the last
 * feedback's time is not read.
 */
class FeedBackListV2LoadCallback extends RequestCallBack<String> {
	final FeedBackListActivity2 activity;
	
	FeedBackListV2LoadCallback(final FeedBackListActivity2 activity){
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException arg0, String arg1) {
		// A network failure leaves the screen unchanged and shows nothing.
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
			activity.iconImage.setOnClickListener(new FeedBackListV2LogoClickListener(this,head));
			activity.imageLoader.display(activity.iconImage, head.getString("logo_url"));
			activity.platformName.setText(head.getString("ad_title"));
			activity.productDescText.setText(DictCache.getCategoryName(Integer.parseInt(head.getString("ad_type"))));
			activity.markingTimeText.setText(DateUtils.formatDate(Long.parseLong(head.getString("start_time")))+"至"+DateUtils.formatDate(Long.parseLong(head.getString("end_time"))));
			// Amounts go from hundredths to units: a budget of "5000" gives 50.0, shown through
			// the float's own text as "50.0".
			float markingMoney = Float.parseFloat(head.getString("budget").trim())/100;
			float unitPrice = Float.parseFloat(head.getString("price").trim())/100;
			activity.markingMoneyText.setText(markingMoney+"");
			activity.unitPriceText.setText("￥"+DictCache.formatDecimal(unitPrice));
			activity.payDetailText.setText(head.getString("transfer_desc"));
			activity.payMoneyText.setText("￥"+DictCache.formatDecimal(unitPrice));
			activity.orderNoText.setText(head.getString("order_num"));
			activity.payNoText.setText(head.getString("trans_num"));
			activity.createTimeText.setText(DateUtils.formatDate(Long.parseLong(head.getString("create_time"))));
			// A missing or JSON-null pay_time shows an empty field instead of being parsed.
			activity.payTimeText.setText(head.isNull("pay_time") ? "" : DateUtils.formatDate(Long.parseLong(head.getString("pay_time"))));
			//判断订单状态
			int orderStatus= Integer.parseInt(head.getString("order_status").trim());
			//判断是否存在反馈信息
			int feedbackCount = Integer.parseInt(head.getString("feedback_num").trim());
			
			//如果反馈次数为0，且订单状态不为4时，才显示确认验收按钮
    		if(feedbackCount!=0||orderStatus==4){
    			activity.confirmButton.setVisibility(View.GONE);
    		}else{
    			activity.confirmButton.setVisibility(View.VISIBLE);
    			activity.confirmButton.setText("确认验收");
    		}
			
			JSONArray array = jsonObject.getJSONObject("data").getJSONObject("page").getJSONArray("list");
			//提取反馈信息集合
			activity.feedbackList = new ArrayList<FeedBackListBean>();
			for(int i=0;i<array.length();i++){
				FeedBackListBean f = new FeedBackListBean();
				List<String> list = new ArrayList<String>();
				f.setCreate_time(array.getJSONObject(i).getString("create_time"));
				// split(",") turns "a,b" into two URLs and an empty field into one empty URL.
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
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
