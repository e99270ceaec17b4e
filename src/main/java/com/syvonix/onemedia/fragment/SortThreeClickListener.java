/*
 * Selects sort order 3: it clears the search box, sets sortType to 3 (which leaves search mode),
 * reloads page 1 and logs the three tabs' checked states.
 */
package com.syvonix.onemedia.fragment;

import android.util.Log;
import android.view.View;

class SortThreeClickListener implements View.OnClickListener {

	final FriendCircleFragment fragment;
	
	SortThreeClickListener(FriendCircleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.conditionEdit.setText("");
		fragment.sortType = 3;
		fragment.loadPage(1);
		Log.i("position", fragment.tabOne.isChecked() + "" + fragment.tabTwo.isChecked()
				+ fragment.tabThree.isChecked());
	}
	
}
