/*
 * Opens WebviewReleaseProtocolActivity for one history entry, passing its link as the url extra
 * and its title as the title extra.
 */
package com.syvonix.onemedia.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.syvonix.onemedia.adver.WebviewReleaseProtocolActivity;
import com.syvonix.onemedia.beans.HositoryBean;

class HistoryClickListener implements OnClickListener {

	HistoryClickListener(HistoryAdapter adapter, HositoryBean history) {
		this.adapter = adapter;
		this.history = history;
	}

	final HistoryAdapter adapter;
	
	private final HositoryBean history;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("url", history.getLink());
		intent.putExtra("title", history.getTitle());
		// The adapter's context launches the activity, and the entry is the one captured when the
		// row was bound.
		intent.setClass(adapter.context,WebviewReleaseProtocolActivity.class);
		adapter.context.startActivity(intent);
	}
}
