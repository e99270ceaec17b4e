/*
 * Click handler that dismisses the Dialog passed to its constructor, so one class can close any of
 * the owner's dialogs.
 */
package com.syvonix.onemedia.common.view;

import android.app.Dialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
	final CommonDialogs owner;

	private final Dialog dialog;

	DialogCancelClickListener(CommonDialogs owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
