/*
 * Applies results posted by the list callbacks and HideSplashThread on the fragment's thread.
 * Message 288 ends the refresh spinner, 290 also refreshes the adapter from mediaList, and 3 hides
 * the static pop text.
 */
package com.syvonix.onemedia.fragment;

import android.os.Handler;
import android.util.Log;
import android.view.View;

class FriendCircleHandler extends Handler {
	final FriendCircleFragment fragment;

	FriendCircleHandler(FriendCircleFragment fragment) {
		this.fragment = fragment;
	}

	public void dispatchMessage(android.os.Message msg) {
		switch (msg.what) {

		case 288:
			if(fragment.listView.isRefreshing()){
				fragment.listView.onRefreshComplete();
			}
			break;

		case 290:
			fragment.adapter.notifyDataSetChanged();
			if(fragment.listView.isRefreshing()){
				fragment.listView.onRefreshComplete();
			}
			break;
		case 3:
			Log.i("position","------------->3");
			  FriendCircleFragment.showPopText.setVisibility(View.GONE);
			  break;

		default:
			break;
		}
	};

}
