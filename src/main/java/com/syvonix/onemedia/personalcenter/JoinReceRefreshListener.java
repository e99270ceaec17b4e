/*
 * Requests the next page of the media list when asked to load more, but only when the adapter
 * reports that more can be loaded.
 */
package com.syvonix.onemedia.personalcenter;

import com.syvonix.onemedia.common.view.LoadMoreListener;
import com.syvonix.onemedia.utils.LogUtils2;

class JoinReceRefreshListener implements LoadMoreListener
{
    private final JoinReceActivity activity;

    JoinReceRefreshListener(JoinReceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLoadMore()
    {
        if (activity.adapter.canLoadMore())
        {
            LogUtils2.debug(activity.logTag, "下拉刷新");
            // The footer is set to state 0 and redrawn before the request starts, and the request
            // passes loadType 2.
            activity.adapter.setFooterState(0);
            activity.adapter.notifyDataSetChanged();
            activity.loadReceMedia(activity.spreadId, 2);
        }
    }
}
