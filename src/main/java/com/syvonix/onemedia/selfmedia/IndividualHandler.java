/*
 * Applies list load results for InvidividualActiviy on the handler's thread, in the same way as
 * HistoryHandler. 288 only ends an active pull-to-refresh. 290 sets a new AdverListAdapter for
 * page 1, or notifies the existing one for later pages, and then ends the refresh. Other codes are
 * ignored.
 */
package com.syvonix.onemedia.selfmedia;

import android.os.Handler;
import android.os.Message;

class IndividualHandler extends Handler
{

    final InvidividualActiviy       activity;

    @Override
    public void dispatchMessage(Message msg)
    {
        switch (msg.what)
        {
            // loading finished without new data
            case 288:
                if (activity.listView.isRefreshing())
                {
                    activity.listView.onRefreshComplete();
                }
                break;
            // new data arrived
            case 290:
                // A later page needs the adapter that an earlier page-1 message created, because
                // only page 1 builds one.
                if (activity.pageNumber == 1)
                {
                    activity.adapter = new AdverListAdapter(activity);
                    activity.listView.setAdapter(activity.adapter);
                }
                else
                {
                    activity.adapter.notifyDataSetChanged();
                }
                if (activity.listView.isRefreshing())
                {
                    activity.listView.onRefreshComplete();
                }
                break;
            default:
                break;
        }
    }

    IndividualHandler(InvidividualActiviy activity)
    {
        super();
        this.activity = activity;
    }
}
