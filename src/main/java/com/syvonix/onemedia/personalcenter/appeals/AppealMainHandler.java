/*
 * Carries out the list updates for AppealMainFragment that its callback and pull-up handler post.
 * Code 290 notifies the adapter of appended rows and then ends a running refresh, 288 only ends
 * the refresh, and any other code is ignored.
 */
package com.syvonix.onemedia.personalcenter.appeals;

import android.os.Handler;
import android.os.Message;

/**
 * 请求自媒体主数据
 */

class AppealMainHandler extends Handler {
    final AppealMainFragment fragment;

    AppealMainHandler(AppealMainFragment appealMainFragment) {
        fragment = appealMainFragment;
    }

    @Override
    public void dispatchMessage(Message message) {
        switch (message.what) {
            case 290:
            	fragment.adapter.notifyDataSetChanged();
            	if(fragment.listView.isRefreshing()){
            		fragment.listView.onRefreshComplete();
            	}
                break;
            case 288:
            	if(fragment.listView.isRefreshing()){
            		fragment.listView.onRefreshComplete();
            	}
                break;
        }
    }
}
