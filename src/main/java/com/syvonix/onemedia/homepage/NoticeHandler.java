package com.syvonix.onemedia.homepage;

import android.os.Handler;
import android.os.Message;

import com.syvonix.onemedia.adapter.NotificationAdapter;

/**
 * Uses the same messages as HotListHandler. 288 only stops refreshing; 290 shows newly loaded
 * notices and then stops refreshing.
 */
class NoticeHandler extends Handler {
    final NoticationActivity activity;

    NoticeHandler(NoticationActivity activity) {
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
                // Page 1 creates the adapter over the shared notices list. Later pages only
                // notify, unless no adapter has been created yet.
                if (activity.page == 1 || activity.adapter == null) {
                    activity.adapter = new NotificationAdapter(activity.notices,
                            activity);
                    activity.listView.setAdapter(activity.adapter);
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
