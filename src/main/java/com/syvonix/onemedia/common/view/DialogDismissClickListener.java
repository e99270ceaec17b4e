/*
 * Click handler that dismisses the Dialog given at construction, whichever of the owner's dialogs
 * that is.
 */
package com.syvonix.onemedia.common.view;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements android.view.View.OnClickListener
{
	final CommonDialogs	owner;

	private final Dialog dialog;

	DialogDismissClickListener(CommonDialogs owner,Dialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
	}
}
