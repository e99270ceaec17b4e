/*
 * Switches the list to name search (sortType 4) and reloads page 1, with loadPage reading the
 * keyword from conditionEdit.
 */
package com.syvonix.onemedia.fragment;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
	final FriendCircleFragment fragment;

	SearchClickListener(FriendCircleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.sortType = 4;
		fragment.loadPage(1);
	}

}
