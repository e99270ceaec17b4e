/*
 * Receives AddKanliQuotationAdapter's add, update and delete taps; an add tap sends "first" as the
 * price and an empty id.
 */
package com.syvonix.onemedia.adapter;

public interface QuotationCallback {
	
	void onSubmit(String price, String id, String kanliOrderItemId);
	
	void onDelete(String id, String lanliOrderItemId);

}
