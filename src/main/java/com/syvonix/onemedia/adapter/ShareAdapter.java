/*
 * Supplies share options to a list, each row showing an icon and a name from a ShareItemBean.
 */
package com.syvonix.onemedia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvonix.onemedia.beans.ShareItemBean;
import com.pellemex.linzhilin.R;

import java.util.List;

public class ShareAdapter extends BaseAdapter {

	private List<ShareItemBean> items;
	private Context context;

	public ShareAdapter(Context context, List<ShareItemBean> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list shows as empty, but getItem and getView assume the list is set.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is ignored, so no views are
		// recycled. The bean's id is used directly as the drawable resource for the icon.
		View itemView = LayoutInflater.from(context).inflate(
				R.layout.layout_item_share, null);
		((ImageView) itemView.findViewById(R.id.share_item_img))
				.setImageResource(items.get(position).getId());
		((TextView) itemView.findViewById(R.id.share_item_text)).setText(items
				.get(position).getName());
		return itemView;
	}
}
