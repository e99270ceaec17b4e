/*
 * Removes the image path at the captured position from ImageGridAdapter and refreshes the grid.
 */
package com.syvonix.onemedia.adapter;

import android.view.View;

class DeleteItemClickListener implements View.OnClickListener {

	private final int position;
	final ImageGridAdapter adapter;

	DeleteItemClickListener(ImageGridAdapter adapter, int i) {
		this.adapter = adapter;
		position = i;
	}

	@Override
	public void onClick(View v) {
		// position was fixed when the listener was created, so it must still match the path's
		// index when tapped.
		adapter.imagePaths.remove(position);
		adapter.notifyDataSetChanged();
	}

}
