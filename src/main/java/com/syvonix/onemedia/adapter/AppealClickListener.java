/*
 * Handles a tap on an appeal row's button by opening FeedBackListActivity for that appeal's media
 * and order, with the isShowShenSu extra set to false.
 */
package com.syvonix.onemedia.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.syvonix.onemedia.beans.MyAppealBean;
import com.syvonix.onemedia.personalcenter.FeedBackListActivity;

class AppealClickListener implements OnClickListener {

	AppealClickListener(MyAppealAdapter adapter, MyAppealBean appeal) {
		this.adapter = adapter;
		this.appeal = appeal;
	}

	final MyAppealAdapter adapter;

	private final MyAppealBean appeal;

	@Override
	public void onClick(View v) {
		// The media and order ids come from the bean captured when the adapter bound the row.
		Intent intent = new Intent(adapter.context, FeedBackListActivity.class);
		intent.putExtra("media_id", appeal.getMedia_id());
		intent.putExtra("order_id", appeal.getOrder_id());
		intent.putExtra("isShowShenSu", false);
		adapter.context.startActivity(intent);
	}
}
