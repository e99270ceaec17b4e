/*
 * Holds the single photo view of a MarkingPhotosAdapter row so it can be reused.
 */
package com.syvonix.onemedia.adapter;

import android.widget.ImageView;

class PhotoHolder {
	ImageView photo;
}
