package com.syvonix.onemedia.homepage;

import android.os.Handler;
import android.os.Message;

/**
 * Messages 288 and 290 are posted by HotListCallback. 288 only stops refreshing; 290 shows new
 * rows first.
 */
class HotListHandler extends Handler {
    final HotListActivity activity;

    HotListHandler(HotListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            // stop the refresh indicator
            case 288:
                if (activity.listView.isRefreshing()) {
                    activity.listView.onRefreshComplete();
                }
                break;
            // new data arrived: show it, then stop the refresh indicator
            case 290:
                // Page 1 builds a fresh adapter, as does a later page when page 1 failed. Later
                // pages otherwise only notify.
                if (activity.page == 1 || activity.adapter == null) {
                    activity.adapter = new HotMediaAdapter(activity);
                    activity.listView
                            .setAdapter(activity.adapter);
                } else {
                    activity.adapter.notifyDataSetChanged();
                }
                if (activity.listView.isRefreshing()) {
                    activity.listView.onRefreshComplete();
                }
                break;
        }
    }
}
