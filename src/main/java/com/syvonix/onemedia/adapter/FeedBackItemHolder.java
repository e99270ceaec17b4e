package com.syvonix.onemedia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views of one feedback row: up to six photos and its creation time.
 */
class FeedBackItemHolder {
	ImageView photo1;
	ImageView photo2;
	ImageView photo3;
	ImageView photo4;
	ImageView photo5;
	ImageView photo6;
	TextView timeText;
}
