/*
 * Full-width dialog that offers camera, album and cancel choices. Each choice view gets its own
 * small click handler. These handlers read listener from this dialog, tell it about a camera or
 * album choice, and cancel the dialog.
 */
package com.syvonix.onemedia.common.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pellemex.linzhilin.R;

public class SelectImageDialog extends Dialog {
	/**
	 * Package-visible so the handlers can read it. It may stay null, and then each choice only
	 * closes the dialog.
	 */
	SelectImageListener listener;

	private TextView cancelView;
	private View cameraView;
	private View albumView;

	public SelectImageDialog(Context context) {
		super(context, R.style.dialog_share);
		setContentView(R.layout.layout_dialog_selectimg);

		// Sets the width to the display width in pixels so the sheet spans the screen.
		WindowManager.LayoutParams p = getWindow().getAttributes();
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		p.width = dm.widthPixels;
		getWindow().setAttributes(p);

		cancelView = (TextView) findViewById(R.id.dialog_selectimg_text_cancel);
		cameraView = findViewById(R.id.dialog_selectimg_view_camera);
		albumView = findViewById(R.id.dialog_selectimg_view_album);
		bindListeners();
	}

	private void bindListeners() {
		cancelView.setOnClickListener(new SelectImageCancelListener(this));
		cameraView.setOnClickListener(new CameraClickListener(this));
		albumView.setOnClickListener(new AlbumClickListener(this));
	}

	/**
	 * Can be called before or after the dialog is shown, because the handlers read the field when
	 * a click happens.
	 */
	public void setSelectImageListener(SelectImageListener listener) {
		this.listener = listener;
	}
}
