/*
 * Removes the captured image path from ImageGridAdapter's list and redraws the grid.
 */
package com.syvonix.onemedia.adapter;

import android.view.View;

class RemoveItemClickListener implements View.OnClickListener {

	private final int position;
	final ImageGridAdapter adapter;

	RemoveItemClickListener(ImageGridAdapter adapter, int i) {
		this.adapter = adapter;
		position = i;
	}

	@Override
	public void onClick(View v) {
		// The index was captured when the listener was made and must still match the path when the
		// tap arrives.
		adapter.imagePaths.remove(position);
		adapter.notifyDataSetChanged();
	}

}
