/*
 * On click, reports a cancellation with a null result and then dismisses the owner's
 * addKanliDialog. The callback is called without a null check, so it must be non-null.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class ClearDismissClickListener implements android.view.View.OnClickListener
{
	final CommonDialogs			owner;

	private final SelectionCallback	callback;

	ClearDismissClickListener(CommonDialogs owner, SelectionCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onClick(View v)
	{
		callback.onCancelled(null);
		owner.addKanliDialog.dismiss();
	}
}
