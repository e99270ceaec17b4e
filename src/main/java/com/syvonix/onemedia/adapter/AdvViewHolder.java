/*
 * Caches the five views of one ShenSuAdvAdapter row, so a recycled row needs no findViewById
 * calls; the adapter keeps it in the row's tag.
 */
package com.syvonix.onemedia.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

// 申诉列表项的holder
class AdvViewHolder {

	TextView titleText;
	TextView platformText;
	TextView timeText;
	Button statusButton;
	ImageView iconImage;
}
