package com.syvonix.onemedia.adver;

import com.syvonix.onemedia.common.view.ConfirmCancelListener;

/**
 * 确定 gives the release up and finishes the activity; 取消 keeps the form.
 */
class DiscardDialogCallback implements ConfirmCancelListener {

	final ReleaseBackClickListener parent;
	DiscardDialogCallback(ReleaseBackClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onConfirm() {
		parent.activity.finish();

	}

	@Override
	public void onCancel() {
	}

}
