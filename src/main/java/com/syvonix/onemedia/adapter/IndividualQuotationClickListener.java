/*
 * Opens the quotation screen for the MyMediaIndividualAdapter row at the stored position, keyed by
 * that bean's id. The adapter attaches it to each row's edit button.
 */
package com.syvonix.onemedia.adapter;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.selfmedia.PersonMediaStayAddKanliQuotationActivity;

//:查看报价
class IndividualQuotationClickListener implements View.OnClickListener {

	final MyMediaIndividualAdapter adapter;

	private final int position;

	IndividualQuotationClickListener(MyMediaIndividualAdapter mymediaindividualadapter, int position) {
		adapter = mymediaindividualadapter;
		
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, PersonMediaStayAddKanliQuotationActivity.class);
		// Resolved against the list at click time, so the position must still be inside the list
		// then.
		intent.putExtra("id", adapter.mediaList.get(position).getId());
		adapter.context.startActivity(intent);
	}
}
