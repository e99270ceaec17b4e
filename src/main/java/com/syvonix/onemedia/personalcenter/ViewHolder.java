/*
 * Caches one row's child views so that MyPublishAdapter can rebind a recycled row without repeated
 * findViewById calls.
 */
package com.syvonix.onemedia.personalcenter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	final MyPublishAdapter adapter;
	TextView typeText;
	TextView timeText;
	TextView platformText;
	ImageView iconView;
	Button statusButton;
	ViewHolder(MyPublishAdapter myPublishAdapter) {
		this.adapter = myPublishAdapter;
	}
}
