/*
 * Shows locally chosen images in a RecyclerView, loading each as a centre-cropped Glide bitmap
 * with a placeholder drawable. The RecyclerView callbacks delegate to createHolder, which inflates
 * the cell and finds its image view, and to bindHolder, which loads the picture. Taps are reported
 * by PhotoViewHolder to whatever listener setItemClickListener stored in the package-visible
 * itemClickListener field.
 */
package com.syvonix.onemedia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syvonix.onemedia.beans.LocalImageBean;
import com.pellemex.linzhilin.R;

import java.util.List;

public class LocalImageAdapter extends RecyclerView.Adapter<PhotoViewHolder> {
	private Context context;
	OnImageItemClickListener itemClickListener;
	private List<LocalImageBean> images;

	public LocalImageAdapter(Context context, List<LocalImageBean> images) {
		this.context = context;
		this.images = images;
	}

	public PhotoViewHolder createHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.personal_item_selectedimage, parent, false);
		PhotoViewHolder holder = new PhotoViewHolder(this, view);
		holder.image = (ImageView) view.findViewById(R.id.selectedimage_item_image);
		return holder;
	}
	
	/**
	 * Can be set at any time; PhotoViewHolder reads the field on each tap, and null makes taps do
	 * nothing.
	 */
	public void setItemClickListener(OnImageItemClickListener listener){
		this.itemClickListener=listener;		
	}

	public void bindHolder(PhotoViewHolder holder, int position) {
		String thumPath=images.get(position).getThumbnailPath();
		// Uses the thumbnail path when it is non-empty and falls back to the full image path when
		// it is null or empty.
		String pathTemp=TextUtils.isEmpty(thumPath)?images.get(position).getPath():thumPath;
		com.bumptech.glide.Glide.with(context).load(pathTemp).asBitmap().centerCrop()
				.placeholder(R.drawable.default_logo_yuanjiao)
				.into(holder.image);
	}

	@Override
	public int getItemCount() {
		return images == null ? 0 : images.size();
	}

	@Override
	public void onBindViewHolder(PhotoViewHolder holder, int position) {
		bindHolder(holder, position);
	}

	@Override
	public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

}
