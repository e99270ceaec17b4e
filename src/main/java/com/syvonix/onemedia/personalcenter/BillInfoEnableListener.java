/*
 * On click, sets BillInfoActivity's invoiceNeeded flag and passes it to setInvoiceChoice. While
 * the flag is set, the submit listener validates and saves the invoice fields.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

class BillInfoEnableListener implements View.OnClickListener {
	final BillInfoActivity activity;

	BillInfoEnableListener(BillInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		activity.invoiceNeeded = true;
		activity.setInvoiceChoice(activity.invoiceNeeded);
	}

}
