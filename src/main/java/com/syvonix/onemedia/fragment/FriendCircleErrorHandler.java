/*
 * Message handler for AdvertiserFragment that ends its list's pull-to-refresh on message 290 or
 * 288. For 288 it also logs a server error when a refresh was running.
 */
package com.syvonix.onemedia.fragment;

import android.os.Handler;
import android.util.Log;

class FriendCircleErrorHandler extends Handler {
	final AdvertiserFragment fragment;

	FriendCircleErrorHandler(AdvertiserFragment fragment) {
		this.fragment = fragment;
	}

	public void dispatchMessage(android.os.Message msg) {
		switch (msg.what) {

		case 290:
			if(fragment.listView.isRefreshing()){
				fragment.listView.onRefreshComplete();
			}
			break;

		case 288:
			if(fragment.listView.isRefreshing()){
				Log.e(fragment.tag, "SERVER_ERROR");
				fragment.listView.onRefreshComplete();
			}
			break;

		default:
			break;
		}
	};

}
