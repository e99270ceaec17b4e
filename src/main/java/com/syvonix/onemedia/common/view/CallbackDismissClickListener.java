/*
 * On click, reports a cancellation with a null result to the callback if there is one, then
 * dismisses the owner's personalDataDialog. A null callback only skips the report.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class CallbackDismissClickListener implements android.view.View.OnClickListener
{
	final CommonDialogs			owner;

	private final SelectionCallback	callback;

	CallbackDismissClickListener(CommonDialogs owner, SelectionCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onClick(View v)
	{
		if (callback != null)
		{
			callback.onCancelled(null);
		}
		owner.personalDataDialog.dismiss();
	}
}
