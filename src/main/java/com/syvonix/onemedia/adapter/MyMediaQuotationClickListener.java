/*
 * Opens the quotation screen for the MyMediaListAdapter row at the stored position, keyed by that
 * bean's id. The adapter sets it on each row's edit button.
 */
package com.syvonix.onemedia.adapter;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.personalcenter.PublicAddKanliQuotationActivity;

class MyMediaQuotationClickListener implements View.OnClickListener {

	final MyMediaListAdapter adapter;

	private final int position;

	MyMediaQuotationClickListener(MyMediaListAdapter mymedialistadapter, int position) {
		adapter = mymedialistadapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, PublicAddKanliQuotationActivity.class);
		// The position is resolved against the adapter's list at click time.
		intent.putExtra("id", adapter.mediaList.get(position).getId());
		adapter.context.startActivity(intent);
	}
}
