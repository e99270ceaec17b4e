/*
 * On click, passes the EditText's current text to onSelected and then dismisses the owner's
 * personalDataDialog. Empty text is passed through, and the callback must be non-null because it
 * is called unchecked.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;
import android.widget.EditText;

class InputConfirmClickListener implements android.view.View.OnClickListener
{
	final CommonDialogs			owner;

	private final SelectionCallback	callback;

	private final EditText			input;

	InputConfirmClickListener(CommonDialogs owner, final SelectionCallback callback, EditText input)
	{
		this.owner = owner;
		this.callback = callback;
		this.input = input;
	}

	@Override
	public void onClick(View v)
	{
		callback.onSelected(input.getText().toString());
		owner.personalDataDialog.dismiss();
	}
}
