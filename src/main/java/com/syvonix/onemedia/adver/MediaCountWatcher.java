/*
 * Strips a leading zero from the order-count field each time its text changes.
 */
package com.syvonix.onemedia.adver;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 接单数输入监听：接单数不以0开头（"05" 变为 "5"，单独的 "0" 被清掉）
 */
class MediaCountWatcher implements TextWatcher {
	final PersonalReleaseTwoActivity activity;

	MediaCountWatcher(PersonalReleaseTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Deleting changes the Editable, which calls afterTextChanged again, so leading zeros go
		// one at a time: "005" becomes "05", then "5".
		if (s.length() > 0 && s.charAt(0) == '0') {
			s.delete(0, 1);
		}
	}
}
