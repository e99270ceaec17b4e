/*
 * On click, reports a cancellation with a null result and then dismisses the owner's
 * addKanliDialog. The callback is called unchecked, so it must be non-null.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class ResetDismissClickListener implements android.view.View.OnClickListener
{
	final CommonDialogs			owner;

	private final SelectionCallback	callback;

	ResetDismissClickListener(CommonDialogs owner, SelectionCallback callback)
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
