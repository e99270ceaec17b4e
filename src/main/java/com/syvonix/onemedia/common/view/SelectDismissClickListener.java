/*
 * On click, dismisses the owner's reminderDialog and then reports a selection with a null result
 * if a callback was given. Without a callback it only dismisses.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class SelectDismissClickListener implements android.view.View.OnClickListener
{
	final CommonDialogs			owner;

	private final SelectionCallback	callback;

	SelectDismissClickListener(CommonDialogs owner, SelectionCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onClick(View v)
	{
		owner.reminderDialog.dismiss();
		if(callback!=null){
			callback.onSelected(null);
		}
	}
}
