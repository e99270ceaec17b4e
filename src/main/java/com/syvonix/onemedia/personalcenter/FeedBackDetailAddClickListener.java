/*
 * Reacts to the add-appeal banner action on the detail screen: it refuses with a toast once
 * submitted is true, otherwise it opens the appeal detail screen with the header, user type and
 * Gson-encoded feedback list.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;

import com.syvonix.onemedia.common.view.BannerActionListener;
import com.syvonix.onemedia.utils.ToastUtil;

class FeedBackDetailAddClickListener implements BannerActionListener {

	
	final FeedBackListActivity3 activity ;
	
	FeedBackDetailAddClickListener(FeedBackListActivity3 activity){
		this.activity = activity;
	}
	@Override
	public void onAction() {
		if(activity.submitted==true){
			ToastUtil.showToast(activity, "您已添加申诉，不能重复添加");
		}else{
			Intent intent = new Intent();
			intent.setClass(activity, MyShenSuDetailActivity.class);
			intent.putExtra("json", activity.headJson);
			intent.putExtra("userType", activity.userType);
			intent.putExtra("picdata", activity.gson.toJson(activity.feedbackList));
			// This screen is started without a result, so nothing comes back here when the appeal
			// screen closes.
			activity.startActivity(intent);
		}
		
	}

	
}
