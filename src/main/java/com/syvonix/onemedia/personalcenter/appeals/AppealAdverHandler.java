/*
 * Carries out the list updates that the fragment and its callback post. Code 290 means rows were
 * appended, so the adapter is notified first and then the refresh indicator is closed; code 288
 * only closes the indicator, and any other code is ignored.
 */
package com.syvonix.onemedia.personalcenter.appeals;

import android.os.Handler;
import android.os.Message;

/**
 * 申诉广告主数据加载
 */

class AppealAdverHandler extends Handler {
    final AppealAdverFragment fragment;

    AppealAdverHandler(AppealAdverFragment appealAdverFragment) {
        fragment = appealAdverFragment;
    }

    @Override
    public void dispatchMessage(Message message) {
        switch (message.what) {
            case 290:
                fragment.adapter.notifyDataSetChanged();
                if (fragment.listView.isRefreshing()) {
                    fragment.listView.onRefreshComplete();
                }
                break;
            case 288:
                if (fragment.listView.isRefreshing()) {
                    fragment.listView.onRefreshComplete();
                }
                break;
        }
    }
}
