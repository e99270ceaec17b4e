/*
 * Shows one GvMarkingDetilPhotosBean photo in the CommonDialogs enlarged-image dialog when its
 * view is clicked, using the image URL of the bean captured when the row was bound.
 */
package com.syvonix.onemedia.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.syvonix.onemedia.beans.GvMarkingDetilPhotosBean;
import com.syvonix.onemedia.common.view.CommonDialogs;

class MarkingPhotoClickListener implements OnClickListener {

	MarkingPhotoClickListener(MarkingPhotosAdapter adapter, GvMarkingDetilPhotosBean photo) {
		this.adapter = adapter;
		this.photo = photo;
	}

	final MarkingPhotosAdapter adapter;
	
	private final GvMarkingDetilPhotosBean photo;

	@Override
	public void onClick(View v) {
		new CommonDialogs(adapter.context).showAdvBigImage(photo.getImgurl());
	}
}
