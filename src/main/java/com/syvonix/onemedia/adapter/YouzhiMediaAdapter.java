/*
 * A RecyclerView adapter that shows each item's name in one row layout. The framework's create and
 * bind callbacks pass to createHolder and bindHolder, which work with the concrete holder type.
 * Each holder reads the adapter's listener only when tapped, so setListener may be called before
 * or after rows exist.
 */
package com.syvonix.onemedia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvonix.onemedia.beans.IndexYouzhiMediaAdvInfoBean;
import com.pellemex.linzhilin.R;

import java.util.List;

public class YouzhiMediaAdapter extends RecyclerView.Adapter{
	
	private Context context;
	private List<IndexYouzhiMediaAdvInfoBean> items;
	YouzhiItemListener listener;

	public YouzhiMediaAdapter(Context context , List<IndexYouzhiMediaAdvInfoBean> items){
		this.context = context;
		this.items = items;
	}
	
	public YouzhiMediaViewHolder createHolder(ViewGroup parent, int viewType) {
		// Inflating with the parent but without attaching applies the parent's layout params and
		// leaves attaching to RecyclerView.
		View itemView = LayoutInflater.from(context).inflate(R.layout.index_youhimedia_info_item, parent, false);
		return new YouzhiMediaViewHolder(this,itemView);
	}

	public void setListener(YouzhiItemListener listener){
		this.listener = listener;
	}
	
	public void bindHolder(YouzhiMediaViewHolder holder, int position) {
		holder.nameView.setText(items.get(position).getName());
	}

	@Override
	public int getItemCount() {
		// A null list shows no rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only creates YouzhiMediaViewHolder instances.
		bindHolder((YouzhiMediaViewHolder)holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}
	
}
