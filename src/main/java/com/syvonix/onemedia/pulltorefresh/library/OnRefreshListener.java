package com.syvonix.onemedia.pulltorefresh.library;

import android.view.View;

/**
 * One callback for a refresh started by a pull in either direction.
 */
public interface OnRefreshListener<V extends View> {

    void onRefresh(PullToRefreshBase<V> refreshView);
}
