/*
 * Holds one history row's views so HistoryAdapter looks them up only once.
 */
package com.syvonix.onemedia.adapter;

import android.widget.TextView;

import com.syvonix.onemedia.common.view.PersonCenterItem;

class HistoryHolder {
	PersonCenterItem itemView;
	TextView titleView;
}
