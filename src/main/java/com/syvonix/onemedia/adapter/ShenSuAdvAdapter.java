/*
 * Lists appeal entries as rows showing a category name, ad title, date range, logo and a status
 * button. getView recycles rows through an AdvViewHolder in the view tag and restyles the status
 * button from the bean's deal flag. It then attaches new listeners: the logo opens an enlarged
 * image, and the status button opens a detail screen chosen by listType. The listeners read
 * context and listType from this adapter's package-private fields.
 */
package com.syvonix.onemedia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.beans.MyShenSuBean;
import com.syvonix.onemedia.utils.DateUtils;
import com.pellemex.linzhilin.R;

import java.util.List;

public class ShenSuAdvAdapter extends BaseAdapter {

	private List<MyShenSuBean> shenSuList;

	/**
	 * Holds the deal flag of the row bound most recently; every getView overwrites it.
	 */
	int dealStatus;
	/**
	 * Read by AdvDetailClickListener when tapped: 1 opens ad details and any other value opens
	 * appeal details. It is also checked during status styling.
	 */
	int listType = 0;
	Context context;

	public ShenSuAdvAdapter(Context context, List<MyShenSuBean> shenSuList, int listType) {
		super();
		this.shenSuList = shenSuList;
		this.context = context;
		this.listType = listType;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return shenSuList == null ? 0 : shenSuList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return shenSuList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MyShenSuBean bean = shenSuList.get(position);
		AdvViewHolder holder = null;
		if (convertView == null) {
			// Inflated against the parent without attaching it, so the XML root's layout params
			// apply.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_mypublish_advertise_needs, parent, false);
			holder = new AdvViewHolder();
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_my_pu_dowhat);
			holder.platformText = (TextView) convertView.findViewById(R.id.tv_mp_platom);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_mp_time);
			holder.statusButton = (Button) convertView.findViewById(R.id.btn_mp_status);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.iv_icon);
			convertView.setTag(holder);
		} else {
			holder = (AdvViewHolder) convertView.getTag();
		}

		// is_deal must be a numeric string, or parseInt throws NumberFormatException.
		dealStatus = Integer.parseInt(bean.getIs_deal());

		// Reset to the grey style first, so a recycled row keeps none of its previous colors; deal
		// values other than 0 and 1 stay grey.
		holder.statusButton.setBackgroundResource(R.drawable.main_gv_bg);
		holder.statusButton.setTextColor(context.getResources().getColor(R.color.text_color_grey));

		if (listType == 2) {
			// 0 means pending: blue_bg text on the huangse background.
			if (dealStatus == 0) {
				holder.statusButton.setText("待处理");
				holder.statusButton.setTextColor(context.getResources().getColor(R.color.blue_bg));
				holder.statusButton.setBackgroundResource(R.drawable.huangse);
			}
			// 1 means handled: huibai text on the huibai background.
			if (dealStatus == 1) {
				holder.statusButton.setText("已处理");
				holder.statusButton.setTextColor(context.getResources().getColor(R.color.huibai));
				holder.statusButton.setBackgroundResource(R.drawable.huibai);
			}
		} else {
			if (dealStatus == 0) {
				holder.statusButton.setText("待处理");
				holder.statusButton.setTextColor(context.getResources().getColor(R.color.blue_bg));
				holder.statusButton.setBackgroundResource(R.drawable.huangse);
			}
			if (dealStatus == 1) {
				holder.statusButton.setText("已处理");
				holder.statusButton.setTextColor(context.getResources().getColor(R.color.huibai));
				holder.statusButton.setBackgroundResource(R.drawable.huibai);
			}
		}

		// ad_type is parsed to an int and mapped to a category name through DictCache.
		holder.titleText.setText(DictCache.getCategoryName(Integer.parseInt(bean.getAd_type())));
		holder.platformText.setText(bean.getAd_title());
		// Start and end times are parsed as longs, formatted by DateUtils and joined by 至; a
		// non-numeric value throws NumberFormatException.
		holder.timeText.setText(DateUtils.formatDate(Long.parseLong(bean.getStart_time())) + "至" + DateUtils.formatDate(Long.parseLong(bean.getEnd_time())));
		// A new BitmapUtils is created on every bind to load the logo URL into the icon.
		new BitmapUtils(context).display(holder.iconImage, bean.getLogo_url());

		// Both listeners capture this row's bean at bind time and are replaced on every bind, so a
		// recycled row always acts on its current item.
		holder.iconImage.setOnClickListener(new AdvLogoClickListener(this, bean));

		holder.statusButton.setOnClickListener(new AdvDetailClickListener(this, bean));

		return convertView;
	}

}
