/*
 * Selects sort order 1: it clears the search box, sets sortType to 1 (which leaves search mode),
 * reloads page 1 and logs the three tabs' checked states.
 */
package com.syvonix.onemedia.fragment;

import android.util.Log;
import android.view.View;

class SortAllClickListener implements View.OnClickListener {

	final FriendCircleFragment fragment;
	
	SortAllClickListener(FriendCircleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.conditionEdit.setText("");
		fragment.sortType = 1;
		fragment.loadPage(1);
		Log.i("position", fragment.tabOne.isChecked() + "" + fragment.tabTwo.isChecked()
				+ fragment.tabThree.isChecked());
	}
	
}
