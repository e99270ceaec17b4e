/*
 * Connects the notice list's pull gestures to the owner: pulling down reloads page one, and
 * pulling up fetches the next page while hasMore is true.
 */
package com.syvonix.onemedia.fragment;

import android.widget.ListView;

import com.syvonix.onemedia.pulltorefresh.library.OnRefreshListener2;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshBase;
import com.syvonix.onemedia.utils.ToastUtil;

class NoticePullListener implements OnRefreshListener2<ListView>{
	
	final PersonalCenterFragment owner;
	
	NoticePullListener(PersonalCenterFragment owner){
		this.owner = owner;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		owner.loadNotices(1);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (owner.hasMore) {
			owner.loadNotices(2);
		} else {
			// Message 288 is still posted so the pull-up spinner stops, because no request is sent
			// that would end it.
			ToastUtil.showToast(owner.getActivity(), "没有更多数据");
			owner.handler.sendEmptyMessage(288);
		}
	}

}
