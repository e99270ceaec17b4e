/*
 * Opens a detail screen for one ShenSuAdvAdapter row when its status button is tapped.
 * ShenSuAdvAdapter.getView creates one of these on every bind, holding that row's bean. The
 * adapter's listType, read at click time, picks the target screen.
 */
package com.syvonix.onemedia.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.syvonix.onemedia.beans.MyShenSuBean;
import com.syvonix.onemedia.personalcenter.ShensuAdvDetailsActivity;
import com.syvonix.onemedia.personalcenter.ShensuDetails2Activity;

/**
 * 
 * <p>
 * Title: AdvDetailClickListener.java
 * <p>
 * Description: 详情监听
 */
class AdvDetailClickListener implements View.OnClickListener {

	final ShenSuAdvAdapter adapter;

	private final MyShenSuBean bean;

	AdvDetailClickListener(ShenSuAdvAdapter shensuadvadapter, MyShenSuBean shensubean) {
		adapter = shensuadvadapter;
		bean = shensubean;
	}

	@Override
	public void onClick(View view) {
		Log.i("position", adapter.listType + "");
		// listType 1 opens the ad detail with the ad id and the deal status. The status is parsed
		// and turned back into a string, so "01" becomes "1", and a non-numeric value throws
		// NumberFormatException. Any other listType opens the appeal detail with the appeal id.
		if (adapter.listType == 1) {
			Intent intent = new Intent();
			intent.setClass(adapter.context, ShensuAdvDetailsActivity.class);
			intent.putExtra("id", bean.getAd_id());
			// 取被点击这一条的处理状态
			intent.putExtra("sta", Integer.parseInt(bean.getIs_deal()) + "");
			adapter.context.startActivity(intent);
		} else {
			Intent intent = new Intent();
			intent.setClass(adapter.context, ShensuDetails2Activity.class);
			intent.putExtra("id", bean.getAppeal_id());
			adapter.context.startActivity(intent);
 		}
	}

}
