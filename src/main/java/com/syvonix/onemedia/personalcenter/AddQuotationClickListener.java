/*
 * Click handler for adding a price: if the activity already shows a price entry it refuses with a
 * toast saying only one can be shown; otherwise it opens the add dialog wired to
 * AddQuotationPriceCallback.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

import com.syvonix.onemedia.utils.ToastUtil;

class AddQuotationClickListener implements View.OnClickListener{

	final PersonAddKanliQuotationActivity owner;
	AddQuotationClickListener(PersonAddKanliQuotationActivity target){
		owner = target;
	}
	@Override
	public void onClick(View v) {
		if (owner.showItem) {

			ToastUtil.showToast(owner, "只能显示一条");
		}
		else {
			owner.dialog.showAddKanliDialog("", "", new AddQuotationPriceCallback(this), true);
		}
	}
}
