/*
 * Asks the user to confirm deleting the price entry and passes the choice to
 * DeleteQuotationConfirmCallback, which sends the delete only on confirm.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

class DeleteQuotationClickListener implements View.OnClickListener{

	final PersonAddKanliQuotationActivity owner;
	DeleteQuotationClickListener(PersonAddKanliQuotationActivity target){
		owner = target;
	}
	@Override
	public void onClick(View v) {
		owner.dialog.showPromotionDialogHidden("你确定要删除吗？", "", "", new DeleteQuotationConfirmCallback(this));
	}
	
}
