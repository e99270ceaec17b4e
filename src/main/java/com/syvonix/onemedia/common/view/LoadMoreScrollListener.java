/*
 * Tracks the scroll window of a RefreshAbleListView and asks its loadMoreListener for more data
 * once scrolling stops with the last item in view.
 */
package com.syvonix.onemedia.common.view;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	final RefreshAbleListView listView;

	LoadMoreScrollListener(RefreshAbleListView view) {
		this.listView = view;
	}

	@Override
	public void onScroll(AbsListView listView, int firstVisibleItem,
			int visibleItemCount, int totalCount) {
		// onScroll only stores the window in the view's fields, and onScrollStateChanged reads
		// them later.
		this.listView.firstVisible = firstVisibleItem;
		this.listView.visibleCount = visibleItemCount;
		this.listView.totalCount = totalCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView listView, int scrollState) {
		// State 0 is SCROLL_STATE_IDLE. For example, first 10 plus visible 5 equals a total of 15,
		// which means the last row is showing.
		if (scrollState == 0
				&& this.listView.firstVisible + this.listView.visibleCount == this.listView.totalCount
				&& this.listView.loadMoreListener != null) {
			this.listView.loadMoreListener.onLoadMore();
		}
	}
}
