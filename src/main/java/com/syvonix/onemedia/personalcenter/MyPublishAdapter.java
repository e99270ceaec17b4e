/*
 * Binds MyPublishFragment.publishList to the rows of the published-ads list. getView reuses each
 * row's child views through a ViewHolder kept in the view's tag. It fills the ad type, date range,
 * title and logo from the bean, and colors the status button by order_status. Each bind attaches
 * new listeners: the logo opens a large image, and the status button opens the detail screen
 * through StatusClickListener. The button text set here is what ItemLongClickListener later reads
 * to decide whether deletion is allowed.
 */
package com.syvonix.onemedia.personalcenter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.beans.MyFaBuBean;
import com.syvonix.onemedia.utils.DateUtils;
import com.pellemex.linzhilin.R;

class MyPublishAdapter extends BaseAdapter {
	final MyPublishFragment fragment;

	MyPublishAdapter(MyPublishFragment myPublishFragment) {
		fragment = myPublishFragment;
	}

	@Override
	public int getCount() {
		// Reads the fragment's list directly, so any change to publishList must be followed by
		// notifyDataSetChanged, which message 290 triggers.
		return fragment.publishList.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.publishList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id shifts when an earlier row is removed.
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		// Inflates only when no recycled view is offered; otherwise the holder stored in the tag
		// supplies the child views without new lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(
					R.layout.item_mypublish_advertise_needs, null);

			viewHolder = new ViewHolder(this);
			viewHolder.statusButton = (Button) convertView
					.findViewById(R.id.btn_mp_status);
			viewHolder.typeText = (TextView) convertView
					.findViewById(R.id.tv_my_pu_dowhat);
			viewHolder.timeText = (TextView) convertView
					.findViewById(R.id.tv_mp_time);
			viewHolder.platformText = (TextView) convertView
					.findViewById(R.id.tv_mp_platom);
			viewHolder.iconView = (ImageView) convertView
					.findViewById(R.id.iv_icon);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Ad type, start and end times, and order status arrive as strings. Integer.valueOf and
		// Long.valueOf parse them and throw NumberFormatException on non-numeric text.
		final MyFaBuBean bean = fragment.publishList.get(position);
		// 广告类型
		viewHolder.typeText.setText(DictCache.getCategoryName(Integer
				.valueOf(bean.getAd_type())));
		// 开始时间--结束时间 时间之间加上"至"字
		viewHolder.timeText
				.setText(DateUtils
						.formatDate(Long.valueOf(bean.getStart_time()))
								+ "至"
								+ DateUtils.formatDate(Long.valueOf(bean
										.getEnd_time())));
		// 广告标题
		viewHolder.platformText.setText(bean.getAd_title());
		fragment.imageLoader.display(viewHolder.iconView, bean.getLogo_url());

		// 显示大图
		viewHolder.iconView.setOnClickListener(new LogoClickListener(this, bean));

		final String spreadId = bean.getId();
		// Statuses -1, 0 and 4 all show grey 已撤销; 1 shows 接单中, 2 shows 营销中, 3 shows 已完成 and 5
		// shows 已过期. A value outside -1..5 matches no case, so a recycled row keeps the previous
		// row's text and colors on this button.
		switch (Integer.valueOf(bean.getOrder_status())) {
		case -1:
			viewHolder.statusButton.setTextColor(fragment.getResources().getColor(
					R.color.huise));
			viewHolder.statusButton.setText("已撤销");
			viewHolder.statusButton.setBackgroundResource(R.drawable.huise);
			break;
		case 0:
			viewHolder.statusButton.setTextColor(fragment.getResources().getColor(
					R.color.huise));
			viewHolder.statusButton.setText("已撤销");
			viewHolder.statusButton.setBackgroundResource(R.drawable.huise);
			break;
		case 1:
			viewHolder.statusButton.setTextColor(fragment.getResources().getColor(
					R.color.blue_bg));
			viewHolder.statusButton.setBackgroundResource(R.drawable.huangse);
			viewHolder.statusButton.setText("接单中");
			break;
		case 2:
			viewHolder.statusButton.setTextColor(fragment.getResources().getColor(
					R.color.lanse));
			viewHolder.statusButton.setText("营销中");
			viewHolder.statusButton.setBackgroundResource(R.drawable.lanse);
			break;
		case 3:
			viewHolder.statusButton.setTextColor(fragment.getResources().getColor(
					R.color.huibai));
			viewHolder.statusButton.setText("已完成");
			viewHolder.statusButton.setBackgroundResource(R.drawable.huibai);
			break;
		case 4:
			viewHolder.statusButton.setTextColor(fragment.getResources().getColor(
					R.color.huise));
			viewHolder.statusButton.setText("已撤销");
			viewHolder.statusButton.setBackgroundResource(R.drawable.huise);
			break;
		case 5:
			viewHolder.statusButton.setTextColor(fragment.getResources().getColor(
					R.color.hongse));
			viewHolder.statusButton.setText("已过期");
			viewHolder.statusButton.setBackgroundResource(R.drawable.hongse);
			break;

		}

		// New listeners are created on every bind, so each one captures this position's bean
		// rather than the bean the recycled view showed before.
		viewHolder.statusButton.setOnClickListener(new StatusClickListener(this,bean, spreadId));
		convertView.setOnLongClickListener(new ViewLongClickListener(this));
		return convertView;
	}
}
