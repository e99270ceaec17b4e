/*
 * Submit handler for AddPersonActivity. If photos are queued it starts uploadAllPhotos; otherwise
 * it requires a non-blank name and submits with no image URLs.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

import com.syvonix.onemedia.utils.ToastUtil;

class AddPersonSubmitListener implements View.OnClickListener {

	private final AddPersonActivity activity;

	AddPersonSubmitListener(AddPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.photoPaths.size() != 0) {
			activity.uploadAllPhotos();
		} else {
			// Whitespace-only names count as blank.
			if (activity.nameEdit.getText().toString().trim().equals("")
					|| activity.nameEdit.getText().toString().trim() == null) {
				ToastUtil.showToast(activity.getApplicationContext(), "请输入个人名称");
				return;
			} else {
				activity.submitIdCard(null);
			}

		}

	}
}
