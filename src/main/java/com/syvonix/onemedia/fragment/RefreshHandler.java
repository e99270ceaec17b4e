/*
 * Handler for HomeFragment that ends the main scroll view's pull-to-refresh on message 288 or 290,
 * treating failure and success alike. Other messages are ignored.
 */
package com.syvonix.onemedia.fragment;

import android.os.Handler;

class RefreshHandler extends Handler {

	final HomeFragment fragment;
	
	RefreshHandler(HomeFragment fragment) {
		this.fragment = fragment;
	}

	public void dispatchMessage(android.os.Message msg) {
		switch (msg.what) {
		
		case 288:
			if (fragment.mainScrollView.isRefreshing()) {
				fragment.mainScrollView.onRefreshComplete();
			}
			break;
		
		case 290:
			if (fragment.mainScrollView.isRefreshing()) {
				fragment.mainScrollView.onRefreshComplete();
			}
			break;
		
		default:
			break;
		}
	};

}
