/*
 * Handles the submit tap on the add-company screen, choosing between uploading the queued photos
 * and submitting the company directly.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

import com.syvonix.onemedia.utils.ToastUtil;

class AddCompanyClickListener implements View.OnClickListener {

	final AddCompanyActivity activity;

	AddCompanyClickListener(AddCompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With any image queued, the upload runs first and the name check below is skipped.
		if (activity.imagePaths.size() != 0) {
			activity.uploadPhotos();
		} else {
			if (activity.contentEdit.getText().toString().trim()
					.equals("")
					|| activity.contentEdit.getText().toString()
							.trim() == null) {
				ToastUtil.showToast(activity.getApplicationContext(),
						"请输入公司名称");
				return;
			}
			// Reached only when no image is queued and the trimmed company name is non-blank.
			activity.submitCompany(null);
		}
	}

}
