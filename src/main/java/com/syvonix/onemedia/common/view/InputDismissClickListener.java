/*
 * On click, hands the EditText's current text to onSelected and then dismisses the owner's
 * addKanliDialog. There is no emptiness check, so an empty string reaches the callback; the
 * callback must be non-null.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;
import android.widget.EditText;

class InputDismissClickListener implements android.view.View.OnClickListener
{
	final CommonDialogs			owner;

	private final SelectionCallback	callback;

	private final EditText			input;

	InputDismissClickListener(CommonDialogs owner, SelectionCallback callback, EditText input)
	{
		this.owner = owner;
		this.callback = callback;
		this.input = input;
	}

	@Override
	public void onClick(View v)
	{
		callback.onSelected(input.getText().toString());
		owner.addKanliDialog.dismiss();
	}
}
