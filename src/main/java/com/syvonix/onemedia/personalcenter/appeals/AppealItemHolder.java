package com.syvonix.onemedia.personalcenter.appeals;

import android.widget.Button;
import android.widget.TextView;

/**
 * Holds a row's child views; stored as that row's tag.
 */
class AppealItemHolder {
	final ShenSuDetailAdapter adapter;
	TextView adTypeView;
	TextView platformView;
	TextView timeView;
	Button statusButton;

	AppealItemHolder(ShenSuDetailAdapter adapter) {
		this.adapter = adapter;
	}
}
