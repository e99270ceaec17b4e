/*
 * Glide listener for one thumbnail in SelectImageAdapter. A failed load marks the image at the
 * captured position unselectable, and SelectImageClickListener later checks that flag.
 */
package com.syvonix.onemedia.adapter;

import android.graphics.Bitmap;

class ImageLoadFailListener implements com.bumptech.glide.request.RequestListener<String, Bitmap> {

	private final int position;
	final SelectImageAdapter adapter;

	ImageLoadFailListener(SelectImageAdapter adapter, int i) {
		this.adapter = adapter;
		position = i;
	}

	@Override
	public boolean onException(Exception arg0, String arg1, com.bumptech.glide.request.target.Target<Bitmap> arg2, boolean arg3) {
		// a failed image can no longer be selected
		adapter.images.get(position)
		.setUnSelectAble(true);
		// Returning false lets Glide go on with its normal failure handling for the target.
		return false;
	}

	@Override
	public boolean onResourceReady(Bitmap arg0, String arg1, com.bumptech.glide.request.target.Target<Bitmap> arg2, boolean arg3, boolean arg4) {
		// A successful load needs no extra work, and false leaves display to Glide.
		return false;
	}

}
