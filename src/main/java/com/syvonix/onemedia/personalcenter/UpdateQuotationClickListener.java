/*
 * Opens the price dialog pre-filled with the price now shown and wires it to
 * UpdateQuotationPriceCallback, which posts the changed value.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

class UpdateQuotationClickListener implements View.OnClickListener{

	final PersonAddKanliQuotationActivity owner;
	UpdateQuotationClickListener(PersonAddKanliQuotationActivity target){
		this.owner = target;
	}
	@Override
	public void onClick(View v) {
		owner.dialog.showAddKanliDialog("", owner.priceView.getText().toString(), new UpdateQuotationPriceCallback(this), false);
	}

}
