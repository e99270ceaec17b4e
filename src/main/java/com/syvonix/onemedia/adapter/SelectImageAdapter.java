/*
 * An adapter for a grid of local images that shows a selection overlay on each image whose
 * isSelect is true. Each bind gives the row a new SelectImageClickListener and an
 * ImageLoadFailListener, both holding this adapter and the row position. The selected count, the
 * maximum count and the ItemSelectListener are set through the setters.
 */
package com.syvonix.onemedia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.syvonix.onemedia.beans.LocalImageBean;
import com.pellemex.linzhilin.R;

import java.util.List;

public class SelectImageAdapter extends BaseAdapter {
	
	List<LocalImageBean> images;
	Context context;
	ItemSelectListener selectListener;
	int selectedCount;
	int maxSelectCount = 3;
	
	public SelectImageAdapter(List<LocalImageBean> images , Context context){
		this.context = context;
		this.images = images;
	}
	
	public void setSelectedCount(int selectedCount){
		this.selectedCount = selectedCount;
	}
	
	public void setSelectListener(ItemSelectListener selectListener){
		this.selectListener = selectListener;
	}
	
	public void setMaxSelectCount(int maxSelectCount){
		this.maxSelectCount = maxSelectCount;
	}
	
	@Override
	public int getCount() {
		// A null list gives an empty grid.
		return images == null ? 0 : images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoHolder2 holder;
		if(convertView == null){ //需要初始化
			// The holder keeps a reference to this adapter.
			holder = new PhotoHolder2(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.personal_item_selectimage, null);
			holder.image = (ImageView) convertView.findViewById(R.id.selectimage_item_img_local);
			holder.itemView = convertView.findViewById(R.id.selectimage_item_view_select);
			convertView.setTag(holder);
		}else{
			holder = (PhotoHolder2) convertView.getTag();
		}
		// The thumbnail path is used when present, and the full path when the thumbnail is null or
		// empty.
		String filepath = images.get(position).getThumbnailPath();
		if(TextUtils.isEmpty(filepath)){
			filepath = images.get(position).getPath();
		}
		// Loads a center-cropped bitmap and shows ic_launcher until the image arrives.
		com.bumptech.glide.Glide.with(context).load(filepath).asBitmap().centerCrop().listener(new ImageLoadFailListener(this, position)).placeholder(R.drawable.ic_launcher).into(holder.image);
		// Both branches set visibility because a recycled view may still show the last image's
		// overlay.
		if(images.get(position).isSelect()){
			holder.itemView.setVisibility(View.VISIBLE);
		}else{
			holder.itemView.setVisibility(View.GONE);
		}
		// The click listener is replaced on each bind so it carries this row's position.
		convertView.setOnClickListener(new SelectImageClickListener(this, position));
		
		return convertView;
	}
	/**
	 * Every row reports itself as disabled, so the list does not treat rows as selectable or fire
	 * item clicks; taps go only to the listener set on each view.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}
	
}
