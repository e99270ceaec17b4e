/*
 * Caches the image view of one success-case row so recycled rows skip the lookup.
 */
package com.syvonix.onemedia.adapter;

import android.widget.ImageView;

class CaseImageHolder {
	 ImageView icon;
}
