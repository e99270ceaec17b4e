/*
 * Sets the promotion type from a confirm-or-cancel dialog: confirm picks personal mode 1 and
 * cancel picks company mode 2. Each path stores the mode on both the activity and the application,
 * relabels the name field and calls applySpreadMode.
 */
package com.syvonix.onemedia.adver;

import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.common.view.ConfirmCancelListener;

class ReleaseTypeListener implements ConfirmCancelListener {

	final PersonalReleaseOneActivity activity;

	ReleaseTypeListener(PersonalReleaseOneActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm() {
		activity.spreadType = 1;
		MainApplication.getInstance().mode = 1;
		activity.companyText.setText("个人名称:");
		activity.nameText.setHint("请添加个人信息");
		activity.applySpreadMode(activity.spreadType);
	}

	@Override
	public void onCancel() {
		activity.spreadType = 2;
		MainApplication.getInstance().mode = 2;
		activity.companyText.setText("公司名称:");
		activity.nameText.setHint("请选择公司");
		activity.applySpreadMode(activity.spreadType);
	}

}
