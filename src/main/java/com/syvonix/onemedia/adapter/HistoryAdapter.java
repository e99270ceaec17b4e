/*
 * Feeds a list view with history entries, each row showing the entry's title and, when tapped,
 * opening its link through HistoryClickListener. Rows are inflated once and reused through a
 * HistoryHolder kept in the view's tag. The click listener is replaced on every bind, so a
 * recycled row always opens the entry it currently shows.
 */
package com.syvonix.onemedia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvonix.onemedia.beans.HositoryBean;
import com.syvonix.onemedia.common.view.PersonCenterItem;
import com.pellemex.linzhilin.R;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {
	Context context;

	private List<HositoryBean> histories;

	public HistoryAdapter(Context context, List<HositoryBean> histories) {
		this.histories = histories;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so the view shows no rows.
		return histories == null ? 0 : histories.size();
	}

	@Override
	public Object getItem(int position) {
		return histories.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final HositoryBean history = histories.get(position);
		HistoryHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.hository_item, parent, false);
			holder = new HistoryHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_personal_what);
			holder.itemView = (PersonCenterItem) convertView
					.findViewById(R.id.item);
			convertView.setTag(holder);
		} else {
			holder = (HistoryHolder) convertView.getTag();
		}
		holder.titleView.setText(history.getTitle());
		holder.itemView.setOnClickListener(new HistoryClickListener(this,history));
		return convertView;
	}
}
