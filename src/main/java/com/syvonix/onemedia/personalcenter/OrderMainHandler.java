/*
 * Applies the results of order requests to MyOrderMainFragment: message 290 redraws the list from
 * orderList and then ends any running pull-to-refresh, while 288 only ends the refresh. Overriding
 * dispatchMessage without calling super means these cases replace the default dispatch, and other
 * codes are ignored.
 */
package com.syvonix.onemedia.personalcenter;

import android.os.Handler;
import android.os.Message;

class OrderMainHandler extends Handler {
    final MyOrderMainFragment fragment;

    OrderMainHandler(MyOrderMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 290:
                fragment.orderAdapter.notifyDataSetChanged();
                // onRefreshComplete is called only while the list view reports an active refresh.
                if (fragment.orderListView.isRefreshing()) {
                    fragment.orderListView.onRefreshComplete();
                }
                break;
            case 288:
                if (fragment.orderListView.isRefreshing()) {
                    fragment.orderListView.onRefreshComplete();
                }
                break;
            default:
                break;
        }
    }
}
