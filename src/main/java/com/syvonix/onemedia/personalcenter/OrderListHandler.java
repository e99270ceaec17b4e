/*
 * Applies order list load results on the thread the handler was created on. Code 290 redraws the
 * adapter and ends any pull-to-refresh, 288 only ends the refresh, and other codes are ignored.
 * OrderListLoadCallback sends both codes.
 */
package com.syvonix.onemedia.personalcenter;

import android.os.Handler;
import android.os.Message;

class OrderListHandler extends Handler {

	final MyOrderDetailListActiivty activity;

	OrderListHandler(MyOrderDetailListActiivty activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		// list loaded
		case 290:
			activity.orderAdapter.notifyDataSetChanged();
			if (activity.listView.isRefreshing()) {
				activity.listView.onRefreshComplete();
			}
			break;
		// loading failed
		case 288:
			if (activity.listView.isRefreshing()) {
				activity.listView.onRefreshComplete();
			}
			break;
		default:
			break;
		}
	}
}
