package com.syvonix.onemedia.personalcenter;

import android.os.Handler;
import android.os.Message;

/**
 * 广告申诉数据处理
 */
class ShensuAdvHandler extends Handler {
    final ShensuAdvDetailsActivity activity;

    ShensuAdvHandler(ShensuAdvDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Overrides dispatchMessage, not handleMessage, so Runnables posted here never run. Message
     * 290 refreshes the adapter first. Both codes call listView.onRefreshComplete() when
     * listView.isRefreshing(). Other codes are ignored.
     */
    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            // 加载失败
            case 288:
                if (activity.listView.isRefreshing())
                    activity.listView.onRefreshComplete();
                break;
            // 上拉或下拉成功
            case 290:
                activity.adapter.notifyDataSetChanged();
                if (activity.listView.isRefreshing())
                    activity.listView.onRefreshComplete();
                break;
        }
    }
}
