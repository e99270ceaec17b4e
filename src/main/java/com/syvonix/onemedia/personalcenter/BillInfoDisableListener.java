/*
 * On click, clears BillInfoActivity's invoiceNeeded flag and passes the new value to
 * setInvoiceChoice. The submit listener reads this flag to choose between saving and closing.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

class BillInfoDisableListener implements View.OnClickListener {
	final BillInfoActivity activity;

	BillInfoDisableListener(BillInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		activity.invoiceNeeded = false;
		activity.setInvoiceChoice(activity.invoiceNeeded);
	}

}
