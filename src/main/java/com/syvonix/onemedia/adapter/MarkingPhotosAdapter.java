/*
 * Lists GvMarkingDetilPhotosBean photos in an adapter view, each row being a single ImageView
 * loaded from the photo's URL with xUtils BitmapUtils. Rows are inflated once and reused through a
 * PhotoHolder kept in the view's tag. Each bind attaches a fresh MarkingPhotoClickListener for
 * that photo.
 */
package com.syvonix.onemedia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.syvonix.onemedia.beans.GvMarkingDetilPhotosBean;
import com.pellemex.linzhilin.R;

import java.util.List;

public class MarkingPhotosAdapter extends BaseAdapter {
	Context context;

	
	private List<GvMarkingDetilPhotosBean> photos;

	public MarkingPhotosAdapter(Context context,
			List<GvMarkingDetilPhotosBean> photos) {
		this.photos = photos;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return photos == null ? 0 : photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final GvMarkingDetilPhotosBean photo = photos.get(position);
		PhotoHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_img, parent, false);
			holder = new PhotoHolder();
			holder.photo = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(holder);
		} else {
			holder = (PhotoHolder) convertView.getTag();
		}
		// Both the image and the listener are set on every bind, so a reused row never keeps the
		// previous photo's URL.
		new BitmapUtils(context).display(holder.photo, photo.getImgurl());
		holder.photo.setOnClickListener(new MarkingPhotoClickListener(this,photo));
		return convertView;
	}
}
