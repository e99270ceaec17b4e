/*
 * Selects sort order 2, the fragment's starting order: it clears the search box, sets sortType to
 * 2, reloads page 1 and logs the tabs' checked states.
 */
package com.syvonix.onemedia.fragment;

import android.util.Log;
import android.view.View;

class SortTwoClickListener implements View.OnClickListener {

	final FriendCircleFragment fragment;
	
	SortTwoClickListener(FriendCircleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.conditionEdit.setText("");
		fragment.sortType = 2;
		fragment.loadPage(1);
		Log.i("position", fragment.tabOne.isChecked() + "" + fragment.tabTwo.isChecked()
				+ fragment.tabThree.isChecked());
	}
	
}
