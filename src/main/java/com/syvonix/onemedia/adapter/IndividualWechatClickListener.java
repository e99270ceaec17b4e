/*
 * Opens the individual media screen for the MyMediaIndividualAdapter row at the stored position,
 * passing the bean's id. The adapter binds it to each row's detail button.
 */
package com.syvonix.onemedia.adapter;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.selfmedia.InvdividualWechatActivity;

class IndividualWechatClickListener implements View.OnClickListener {

	final MyMediaIndividualAdapter adapter;

	private final int position;

	IndividualWechatClickListener(MyMediaIndividualAdapter mymediaindividualadapter, int position) {
		adapter = mymediaindividualadapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, InvdividualWechatActivity.class);
		// The list is read on click, so any change to it after binding shows up here.
		intent.putExtra("id", adapter.mediaList.get(position).getId());
		adapter.context.startActivity(intent);
	}
}
