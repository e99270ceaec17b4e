/*
 * Opens AddPersonActivity's photo picker from taps on the trailing grid slot.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;
import android.widget.AdapterView;

class PersonItemClickListener implements AdapterView.OnItemClickListener {

	private final AddPersonActivity activity;

	PersonItemClickListener(AddPersonActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// With n photos, positions from n-1 up open the picker unless n is 2. For example, n=1
		// opens for positions 0 and up, while n=2 never opens.
		if (position >= activity.photoPaths.size() - 1
				&& activity.photoPaths.size() != 2) {
			activity.pickerDialog.show();
		}
	}

}
