/*
 * On a long press, opens an ImageSaveDialog for the stored image URL at the bottom of the screen.
 * Returning false leaves the long click unconsumed, so other handling of it may still run.
 */
package com.syvonix.onemedia.common.view;

import android.view.Gravity;
import android.view.View;

class TipLongClickListener implements android.view.View.OnLongClickListener {
	final CommonDialogs owner;
	private final String imageUrl;

	TipLongClickListener(CommonDialogs owner, String imageUrl) {
		this.owner = owner;
		this.imageUrl = imageUrl;
	}

	@Override
	public boolean onLongClick(View v) {
		final ImageSaveDialog saveDialog = new ImageSaveDialog(owner.context,
				imageUrl);
		saveDialog.getWindow().setGravity(Gravity.BOTTOM);
		saveDialog.show();
		return false;
	}
}
