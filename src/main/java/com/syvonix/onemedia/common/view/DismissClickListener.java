/*
 * On click, dismisses the owner's priceDialog and notifies no callback.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener
{
	final CommonDialogs	owner;

	DismissClickListener(CommonDialogs owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		owner.priceDialog.dismiss();
	}
}
