/*
 * Passes the position and price chosen in the dialog to savePrice, together with the stored
 * itemId.
 */
package com.syvonix.onemedia.personalcenter;

import com.syvonix.onemedia.common.view.SelectionCallback;

/**
 * 报价输入框的结果 "位置,价格"；itemId 为空时添加，否则修改该条
 */
class PublicPriceInputCallback implements SelectionCallback {

	final PublicAddKanliQuotationActivity activity;
	private final String itemId;

	PublicPriceInputCallback(PublicAddKanliQuotationActivity activity, String itemId) {
		this.activity = activity;
		this.itemId = itemId;
	}

	@Override
	public void onSelected(Object result) {
		// "单图文,12.5" gives the title "单图文" and the price "12.5". A result with no comma has no
		// values[1] and throws.
		String[] values = result.toString().split(",");
		activity.savePrice(itemId, values[0], values[1]);
	}

	@Override
	public void onCancelled(Object result) {
	}
}
