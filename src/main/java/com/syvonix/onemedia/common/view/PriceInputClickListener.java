/*
 * Confirms a price entry. With non-empty text, it passes the spinner's selected item and the
 * price, joined by a comma, to onSelected and dismisses addKanliDialog. With empty text it shows a
 * prompt toast and leaves the dialog open.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.syvonix.onemedia.utils.ToastUtil;

class PriceInputClickListener implements android.view.View.OnClickListener
{
	final CommonDialogs			owner;

	private final SelectionCallback		callback;

	private final EditText					priceInput;
	
	private final Spinner spinner;

	PriceInputClickListener(CommonDialogs owner, EditText input, SelectionCallback callback,
			Spinner spinner)
	{
		this.owner = owner;
		this.priceInput = input;
		this.callback = callback;
		this.spinner = spinner;
	}

	@Override
	public void onClick(View v)
	{
		// Only the empty-string test decides here; text made only of spaces still counts as
		// entered.
		if (priceInput.getText().toString() != null
				&& !priceInput.getText().toString().equals(""))
		{
			String typeString = spinner.getSelectedItem().toString();
			// For example, a selected item A and a price of 50 produce A,50.
			callback.onSelected(typeString + "," + priceInput.getText().toString());
			owner.addKanliDialog.dismiss();
		}
		else
		{
			ToastUtil.showToast(owner.context, "请输入报价");
		}
	}
}
