/*
 * Opens the appeal detail screen for the MyAppealAdapter2 row at a fixed position, passing the
 * appeal id and the adapter's userType.
 */
package com.syvonix.onemedia.adapter;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.personalcenter.MyShenSuDetailActivity;

//: 申诉详情 :
class AppealDetailClickListener implements View.OnClickListener {

	final MyAppealAdapter2 adapter;

	private final int position;

	AppealDetailClickListener(MyAppealAdapter2 myAppealAdaptpter, int position) {
		adapter = myAppealAdaptpter;

		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass( adapter.context,MyShenSuDetailActivity.class);
		// The item is looked up when tapped, not when bound, so it is whatever the list holds at
		// that index at that moment.
		intent.putExtra("id", adapter.appealList.get(position).getAppeal_id());
		intent.putExtra("userType", adapter.userType);
		adapter.context.startActivity(intent);
	}

}
