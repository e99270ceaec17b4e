/*
 * Message handler for the notice list, bound to the looper of the thread that creates the
 * fragment: it redraws the adapter when new notices arrive and ends any pull-to-refresh animation
 * still running on the owner's list.
 */
package com.syvonix.onemedia.fragment;

import android.os.Handler;
import android.os.Message;

class NoticeHandler extends Handler {
	final PersonalCenterFragment owner;

	NoticeHandler(PersonalCenterFragment owner) {
		this.owner = owner;
	}

	// 288: load failed or nothing more, 290: new notices loaded
	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 288:
			// Checked first, so onRefreshComplete is called only while a refresh is actually
			// showing, as it would not be after a first load.
			if (owner.noticeList.isRefreshing()) {
				owner.noticeList.onRefreshComplete();
			}
			break;
		case 290:
			owner.noticeAdapter.notifyDataSetChanged();
			if(owner.noticeList.isRefreshing()){
				owner.noticeList.onRefreshComplete();
			}
			break;

		}
	}
}
