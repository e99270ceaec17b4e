/*
 * Caches one row's name TextView for JubaoAdapter; the holder is stored as the row view's tag.
 */
package com.syvonix.onemedia.common.view;

import android.widget.TextView;

class JubaoViewHolder {

	TextView nameView;
	final JubaoAdapter adapter;
	
	JubaoViewHolder(JubaoAdapter adapter) {
		this.adapter = adapter;
	}
	
}
