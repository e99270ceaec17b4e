/*
 * Takes the id of the row picked for deletion into the confirm dialog. Only onConfirm acts, by
 * calling removePrice; cancelling sends nothing.
 */
package com.syvonix.onemedia.personalcenter;

import com.syvonix.onemedia.common.view.ConfirmCancelListener;

/**
 * 确认后删除该条报价
 */
class PublicPriceDeleteListener implements ConfirmCancelListener {

	final PublicAddKanliQuotationActivity activity;
	private final String itemId;

	PublicPriceDeleteListener(PublicAddKanliQuotationActivity activity, String itemId) {
		this.activity = activity;
		this.itemId = itemId;
	}

	@Override
	public void onConfirm() {
		activity.removePrice(itemId);
	}

	@Override
	public void onCancel() {
	}
}
