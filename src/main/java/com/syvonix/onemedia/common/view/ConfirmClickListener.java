/*
 * On click, dismisses the owner's reminderDialog first. It then reports a cancellation with a null
 * result if a callback was given, so the dialog closes even without a callback.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class ConfirmClickListener implements android.view.View.OnClickListener
{
	final CommonDialogs			owner;

	private final SelectionCallback	callback;

	ConfirmClickListener(CommonDialogs owner, SelectionCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onClick(View v)
	{
		owner.reminderDialog.dismiss();
		if (callback != null)
		{
			callback.onCancelled(null);
		}
	}
}
