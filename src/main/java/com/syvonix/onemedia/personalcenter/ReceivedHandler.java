/*
 * Main-thread receiver for MyReceivedFragment: 290 redraws the list and then ends any active
 * refresh, while 288 only ends the refresh.
 */
package com.syvonix.onemedia.personalcenter;

import android.os.Handler;
import android.os.Message;

class ReceivedHandler extends Handler {
	final MyReceivedFragment fragment;

	ReceivedHandler(MyReceivedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void dispatchMessage(Message msg) {

		switch (msg.what) {
		// 数据加载完成
		case 290:
			fragment.adapter.notifyDataSetChanged();
			if (fragment.listView.isRefreshing()) {
				fragment.listView.onRefreshComplete();
			}
			break;
		// 结束刷新
		case 288:
			if (fragment.listView.isRefreshing()) {
				fragment.listView.onRefreshComplete();
			}
			break;
		}
	}
}
