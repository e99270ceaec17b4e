/*
 * Lists MyAppealBean appeals. Each row shows a rounded-corner image loaded with Glide, the media
 * name, price, title and creation time, plus a button that opens the appeal's feedback list
 * through AppealClickListener. Rows are inflated once and reused through an AppealHolder kept in
 * the view's tag. The single RoundedCornersTransformation built in the constructor is shared by
 * all rows.
 */
package com.syvonix.onemedia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvonix.onemedia.beans.MyAppealBean;
import com.syvonix.onemedia.utils.DateUtils;
import com.syvonix.onemedia.utils.RoundedCornersTransformation;
import com.pellemex.linzhilin.R;

import java.util.List;

public class MyAppealAdapter extends BaseAdapter {
	Context context;

	private List<MyAppealBean> appeals;
	private RoundedCornersTransformation roundTransform;
	

	public MyAppealAdapter(Context context, List<MyAppealBean> appeals) {
		this.appeals = appeals;
		this.context = context;
		roundTransform = new RoundedCornersTransformation(this.context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return appeals == null ? 0 : appeals.size();
	}

	@Override
	public Object getItem(int position) {
		return appeals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MyAppealBean appeal = appeals.get(position);
		AppealHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.my_appeal_item, parent, false);
			holder = new AppealHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_item_appeal_icon);
			holder.mediaName = (TextView) convertView.findViewById(R.id.tv_item_appeal_medianame);
			holder.price = (TextView) convertView.findViewById(R.id.tv_item_appeal_price);
			holder.title = (TextView) convertView.findViewById(R.id.tv_item_appeal_title);
			holder.createTime = (TextView) convertView.findViewById(R.id.tv_item_appeal_createtime);
			holder.appealButton = (TextView) convertView.findViewById(R.id.tv_item_appeal_addappeal);
			convertView.setTag(holder);
		} else {
			holder = (AppealHolder) convertView.getTag();
		}
		com.bumptech.glide.Glide.with(context).load(appeal.getImage_url()).transform(roundTransform).placeholder(R.drawable.icon_addpic_unfocused).into(holder.icon);
		holder.mediaName.setText(appeal.getMedia_name());
		// The price string is parsed as a number and divided by 100, so "1250" is shown as "12.5"
		// and "1200" as "12.0".
		holder.price.setText(Double.valueOf(appeal.getPrice())/100+"");
		holder.title.setText(appeal.getTitle());
		// The creation time string is parsed as a long before DateUtils formats it.
		holder.createTime.setText(DateUtils.formatDate(Long.parseLong(appeal.getCreate_time())));
		// A new listener on each bind keeps a recycled row's button tied to the appeal it now
		// shows.
		holder.appealButton.setOnClickListener(new AppealClickListener(this,appeal));
		return convertView;
	}
}
