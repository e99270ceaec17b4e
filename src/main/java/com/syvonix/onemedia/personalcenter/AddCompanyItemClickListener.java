/*
 * Opens the activity's image-picker dialog when the tapped grid cell is the last one, unless
 * exactly three image paths are held.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;
import android.widget.AdapterView;

class AddCompanyItemClickListener implements AdapterView.OnItemClickListener {

	final AddCompanyActivity activity;

	AddCompanyItemClickListener(AddCompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// With size 2, taps on position 1 or later open the dialog. With size 3, no tap does.
		if (position >= activity.imagePaths.size() - 1 && activity.imagePaths.size() != 3) {
			activity.pickerDialog.show();
		}
	}

}
