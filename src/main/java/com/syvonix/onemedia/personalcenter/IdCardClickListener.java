/*
 * Handles a tap on the ID card row. When the shown ID card text equals the checked value, it opens
 * AddIdCardActivity for a result with request code 100. Otherwise it only shows that text in a
 * toast.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.utils.ToastUtil;

class IdCardClickListener implements View.OnClickListener {

	final MyInfoMationActivity activity;

	IdCardClickListener(MyInfoMationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.idCardText.getText().equals("")
				|| activity.idCardText.getText().equals("")) {
			Intent intent = new Intent();
			intent.setClass(activity, AddIdCardActivity.class);
			activity.startActivityForResult(intent, 100);
		} else {
			ToastUtil
					.showToast(
							activity,
							""
									+ activity.idCardText.getText().toString());
		}
	}

}
