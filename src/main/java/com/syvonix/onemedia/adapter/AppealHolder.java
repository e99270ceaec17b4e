/*
 * Caches one appeal row's views so MyAppealAdapter finds them once per inflated view.
 */
package com.syvonix.onemedia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AppealHolder {
	ImageView icon;
	TextView mediaName;
	TextView price;
	TextView title;
	TextView createTime;
	TextView appealButton;
}
