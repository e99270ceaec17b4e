/*
 * A ListView whose load-more behavior is wired up in setRefreshListener.
 */
package com.syvonix.onemedia.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class RefreshAbleListView extends ListView {
	int visibleCount;// 滑动时可见的条目数
	int totalCount;// 总的条目数
	int firstVisible;// 滑动时可见的第一条
	
	public LoadMoreListener loadMoreListener;// 上拉加载监听

	

	public RefreshAbleListView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	
	
	public void setRefreshListener(LoadMoreListener listener){
		
		this.loadMoreListener = listener;
		
		// The scroll listener receives this view, which gives it access to loadMoreListener and
		// the package-visible counters. Each call replaces any earlier scroll listener.
		this.setOnScrollListener(new LoadMoreScrollListener(this));
		
	}

}
