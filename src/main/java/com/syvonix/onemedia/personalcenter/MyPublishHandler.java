/*
 * Main-thread receiver for the published-list fragment's status codes: 288 only closes an active
 * pull-to-refresh, and 290 also redraws the list from publishList.
 */
package com.syvonix.onemedia.personalcenter;

import android.os.Handler;
import android.os.Message;

class MyPublishHandler extends Handler {
	final MyPublishFragment fragment;

	MyPublishHandler(MyPublishFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		// 结束刷新
		case 288:
			if (fragment.listView.isRefreshing()) {
				fragment.listView.onRefreshComplete();
			}
			break;
		// 数据加载完成
		case 290:
			if (fragment.listView.isRefreshing()) {
				fragment.listView.onRefreshComplete();
			}
			fragment.adapter.notifyDataSetChanged();
			break;
		
		}
	}
}
