/*
 * Holds the progress bar and message text of a list footer, and turns a tap on the footer into a
 * load-more request on its adapter.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pellemex.linzhilin.R;

public class FooterViewHolder implements View.OnClickListener {
	final FooterListAdapter adapter;
	public ProgressBar progressBar;
	public TextView textView;

	public FooterViewHolder(FooterListAdapter listAdapter, View view) {
		this.adapter = listAdapter;
		this.progressBar = ((ProgressBar) view.findViewById(R.id.footer_pro));
		this.textView = ((TextView) view
				.findViewById(R.id.footer_text_msg));
		view.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Acts only when a listener is set and the footer is not already in the TYPE_FOOTER state,
		// so repeated taps do not call onDone again while that state holds.
		if ((adapter.loadMoreListener != null)
				&& (adapter.footerState != adapter.TYPE_FOOTER)) {
			// The state is switched and the list redrawn before the listener runs, so the footer
			// already shows the new state when onDone is called.
			adapter.footerState = adapter.TYPE_FOOTER;
			adapter.notifyDataSetChanged();
			adapter.loadMoreListener.onDone();
		}
	}
}
