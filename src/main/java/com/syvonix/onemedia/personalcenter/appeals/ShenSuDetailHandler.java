/*
 * Carries out the list updates for ShenSuDetailActivity posted by its callback. Code 290 either
 * installs a new ShenSuDetailAdapter or notifies the existing one, then ends a running refresh.
 * Code 288 only ends the refresh, and any other code is ignored.
 */
package com.syvonix.onemedia.personalcenter.appeals;

import android.os.Handler;
import android.os.Message;

class ShenSuDetailHandler extends Handler {
    final ShenSuDetailActivity activity;

    ShenSuDetailHandler(ShenSuDetailActivity shenSuDetailActivity) {
        activity = shenSuDetailActivity;
    }

    @Override
    public void dispatchMessage(Message message) {
        switch (message.what) {
            case 290:
                // After a pull-down or the first load pageNumber is 1, so a fresh adapter is bound
                // to the list; after a pull-up to page 2 the existing adapter is only notified.
                // The null check covers a first success arriving when pageNumber is already above
                // 1.
                if (activity.pageNumber == 1 || activity.adapter == null) {
                    activity.adapter = new ShenSuDetailAdapter(activity);
                    activity.listView.setAdapter(activity.adapter);
                } else {
                    activity.adapter.notifyDataSetChanged();
                }
                if (activity.listView.isRefreshing()) {
                    activity.listView.onRefreshComplete();
                }
                break;
            case 288:
                if (activity.listView.isRefreshing()) {
                    activity.listView.onRefreshComplete();
                }
                break;
        }
    }
}
