/*
 * Opens the individual media screen with the media id of the MyAppealAdapter2 row at the stored
 * position. It is bound to each row's detail button.
 */
package com.syvonix.onemedia.adapter;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.selfmedia.InvdividualWechatActivity;

class AppealWechatClickListener implements View.OnClickListener {

	final MyAppealAdapter2 adapter;

	private final int position;

	AppealWechatClickListener(MyAppealAdapter2 myAppealAdaptpter, int position) {
		adapter = myAppealAdaptpter;

		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, InvdividualWechatActivity.class);
		// Uses getMedia_id, unlike the listeners of the other media adapters, which pass getId.
		intent.putExtra("id", adapter.appealList.get(position).getMedia_id());
		adapter.context.startActivity(intent);
	}
}
