package com.syvonix.onemedia.personalcenter;

import android.os.Handler;
import android.os.Message;

import com.syvonix.onemedia.adapter.MyAppealAdapter;

/**
 * Message 290 follows a page added to feedbackList; 288 follows a failed parse or request.
 */
class UnFeedbackHandler extends Handler {

	private final UnFeedbackActivity activity;

	UnFeedbackHandler(UnFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		// page data loaded
		case 290:
			// Page 1, or any page before an adapter exists, gets a fresh adapter; later pages reuse it.
			if (activity.pageNumber == 1 || activity.adapter == null) {
				activity.adapter = new MyAppealAdapter(activity,
						activity.feedbackList);
				activity.listView.setAdapter(activity.adapter);
			} else {
				activity.adapter.notifyDataSetChanged();
			}
			if (activity.listView.isRefreshing()) {
				activity.listView.onRefreshComplete();
			}
			break;

		// loading failed
		case 288:
			if (activity.listView.isRefreshing()) {
				activity.listView.onRefreshComplete();
			}
			break;

		default:
			break;
		}
	}
}
