/*
 * Callback a list calls once the user has scrolled to its last item.
 */
package com.syvonix.onemedia.common.view;

public interface LoadMoreListener {
	public abstract void onLoadMore();
}
