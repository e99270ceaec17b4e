/*
 * Feeds the media page's promotion list to its list view, reading the activity's advList on every
 * call. Each row shows the category name, the ad title, the start-to-end date range, the budget
 * divided by 100, the logo and the industry tags.
 */
package com.syvonix.onemedia.selfmedia;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.beans.AdverBean;
import com.syvonix.onemedia.common.view.CustomFlowLayout;
import com.syvonix.onemedia.utils.DateUtils;
import com.pellemex.linzhilin.R;

/**
 * 媒体主页的推广列表，直接读取 activity.advList
 */
class AdverListAdapter extends BaseAdapter {

	/**
	 * The owning activity. Its advList is the adapter's only data, so each row shows the list as
	 * it is at the time the row is drawn.
	 */
	final InvidividualActiviy activity;

	AdverListAdapter(InvidividualActiviy activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.advList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.advList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_adver_listview_layout, null);
			// The choose button is hidden once, when the row is inflated; recycled rows keep it
			// hidden.
			convertView.findViewById(R.id.btn_chose).setVisibility(View.GONE);
		}
		AdverBean bean = activity.advList.get(position);
		TextView titleText = (TextView) convertView.findViewById(R.id.tv_adver_what);
		TextView platformNameText = (TextView) convertView.findViewById(R.id.tv_adver_plat_name);
		TextView publishTimeText = (TextView) convertView.findViewById(R.id.tv_publish_time);
		TextView budgetText = (TextView) convertView.findViewById(R.id.tv_total_money);
		ImageView logoImage = (ImageView) convertView.findViewById(R.id.iv_icon);
		CustomFlowLayout tagsLayout = (CustomFlowLayout) convertView.findViewById(R.id.flow_label);

		// A recycled row still holds the tags of its previous item, so they are removed before the
		// new ones are added.
		tagsLayout.removeAllViews();
		if (!TextUtils.isEmpty(bean.getTrade())) {
			DictCache.addIndustryFlowViews(bean.getTrade(), activity, tagsLayout);
		}
		titleText.setText(DictCache.getCategoryName(bean.getAd_type()));
		platformNameText.setText(bean.getAd_title());
		// Both times are strings parsed with Long.valueOf before formatting, so each must hold a
		// number.
		publishTimeText.setText(DateUtils.formatDate(Long.valueOf(bean.getStart_time())) + "至"
				+ DateUtils.formatDate(Long.valueOf(bean.getEnd_time())));
		// 预算以分为单位
		budgetText.setText("￥" + (Double.valueOf(bean.getBudget()) / 100));
		// The placeholder shows until the logo has loaded, and centerCrop fills the image view.
		Glide.with(activity).load(bean.getLogo_url()).centerCrop().placeholder(R.drawable.default_logo_yuanjiao)
				.into(logoImage);
		return convertView;
	}
}
