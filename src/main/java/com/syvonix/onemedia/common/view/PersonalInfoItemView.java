/*
 * A relative layout that inflates a two-text row, fills the title and value from raw XML
 * attributes in the app's namespace, and lets callers read or replace the value text.
 */
package com.syvonix.onemedia.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellemex.linzhilin.R;

public class PersonalInfoItemView extends RelativeLayout {

	private TextView titleView;
	private TextView valueView;

	public PersonalInfoItemView(Context context) {
		super(context);
		initView(context);
	}

	public PersonalInfoItemView(Context context, AttributeSet attrs) {

		super(context, attrs);
		// initView must run first, since it assigns the two text views used just below.
		initView(context);
		titleView.setText(attrs.getAttributeValue(
				"http://schemas.android.com/apk/res/com.pellemex.linzhilin",
				"title"));
		// The value text comes from the attribute named "operator".
		valueView.setText(attrs.getAttributeValue(
				"http://schemas.android.com/apk/res/com.pellemex.linzhilin",
				"operator"));
	}

	private void initView(Context context) {
		View.inflate(context, R.layout.layout_perinfo_item_view, this);
		titleView = (TextView) findViewById(R.id.tv_personal_info_what);
		valueView = (TextView) findViewById(R.id.tv_personal_info_raw);
	}

	public final String getValue() {
		// Trimmed, so surrounding whitespace passed to setValue is not returned.
		return valueView.getText().toString().trim();
	}

	public final void setValue(String text) {
		valueView.setText(text);
	}
}
