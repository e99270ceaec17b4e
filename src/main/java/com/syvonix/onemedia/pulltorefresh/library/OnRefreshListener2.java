package com.syvonix.onemedia.pulltorefresh.library;

import android.view.View;

/**
 * Separate callbacks for a pull down from the top (refresh) and a pull up at the bottom (load more).
 */
public interface OnRefreshListener2<V extends View> {

    void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

    void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
}
