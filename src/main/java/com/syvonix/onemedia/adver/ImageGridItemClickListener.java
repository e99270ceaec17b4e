/*
 * Opens the photo source dialog only when the grid's last cell is tapped and imagePaths does not
 * hold nine entries.
 */
package com.syvonix.onemedia.adver;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class ImageGridItemClickListener implements OnItemClickListener {

	final PersonalReleaseThreeActivity activity;
	ImageGridItemClickListener(PersonalReleaseThreeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// the last cell adds a picture, up to nine
		if (position >= activity.imagePaths.size() - 1&&activity.imagePaths.size()!=9) {
			// With four paths, positions 3 and above open the dialog and earlier cells do nothing;
			// at nine entries no cell opens it.
			activity.photoSourceDialog.show();
		}
	}

}
