/*
 * On click, dismisses the owner's priceDialog and then reports a cancellation with a null result.
 * The callback is called without a check, so it must be non-null.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class DismissCancelClickListener implements View.OnClickListener
{
	final CommonDialogs	owner;

	private final SelectionCallback callback;

	DismissCancelClickListener(CommonDialogs owner,SelectionCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onClick(View v)
	{
		owner.priceDialog.dismiss();
		callback.onCancelled(null);
	}
}
