/*
 * Handles the album choice of an image-picking dialog: it tells the dialog's listener, if one is
 * set, and then cancels the dialog.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class AlbumClickListener implements View.OnClickListener {
	final SelectImageDialog dialog;

	AlbumClickListener(SelectImageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.listener != null) {
			dialog.listener.onAlbum();
		}
		dialog.cancel();
	}

}
