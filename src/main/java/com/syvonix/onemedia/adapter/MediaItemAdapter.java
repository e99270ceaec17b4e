/*
 * Supplies media list rows to FooterListAdapter by naming the item_pub_media layout and building a
 * MediaCanViewHolder for each inflated row. It owns one BitmapUtils loader, cached under
 * StorageUtils2.rootDir plus imageCache, which the holders use for their images.
 */
package com.syvonix.onemedia.adapter;

import android.content.Context;
import android.view.View;

import com.lidroid.xutils.BitmapUtils;
import com.syvonix.onemedia.common.view.BindableHolder;
import com.syvonix.onemedia.common.view.FooterListAdapter;
import com.syvonix.onemedia.utils.StorageUtils2;
import com.pellemex.linzhilin.R;

import java.util.List;

/**
 * 媒体列表adapter<br/>
 */
public class MediaItemAdapter extends FooterListAdapter {

	 BitmapUtils imageLoader;
	public MediaItemAdapter(List items, Context context) {
		super(items, context);
		imageLoader = new BitmapUtils(context, StorageUtils2.rootDir + "imageCache");
		// The same drawable is shown while an image loads and after a load fails.
		imageLoader.configDefaultLoadingImage(R.drawable.icon_addpic_unfocused);
		imageLoader.configDefaultLoadFailedImage(R.drawable.icon_addpic_unfocused);
	}

	@Override
	protected int getItemLayoutRes() {
		return R.layout.item_pub_media;
	}

	protected MediaCanViewHolder createMediaHolder(View convertView) {
		return new MediaCanViewHolder(this, convertView);
	}

	@Override
	protected BindableHolder createViewHolder(View convertView) {
		return createMediaHolder(convertView);
	}
	
}
