/*
 * Shows a feedback row's image at URL index 1 in the CommonDialogs enlarged-image dialog when the
 * bound view is clicked.
 */
package com.syvonix.onemedia.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.syvonix.onemedia.beans.FeedBackListBean;
import com.syvonix.onemedia.common.view.CommonDialogs;

class FeedBackUrl1ClickListenerE implements OnClickListener {
    FeedBackUrl1ClickListenerE(FeedbackAdapter feedbackAdapter,int position) {
        this.feedbackAdapter = feedbackAdapter;
		this.position = position;
	}

	final FeedbackAdapter feedbackAdapter;
	
	private final int position;

	@Override
	public void onClick(View v) {
		// Reads the row by its fixed position at click time; its URL list must have at least two
		// entries.
		FeedBackListBean feedBackListBean = feedbackAdapter.items.get(position);
		new CommonDialogs(feedbackAdapter.context).showAdvBigImage(feedBackListBean.getUrls().get(1));
	}
}
