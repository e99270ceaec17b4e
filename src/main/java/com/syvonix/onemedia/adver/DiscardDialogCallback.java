package com.syvonix.onemedia.adver;

import com.syvonix.onemedia.common.view.ConfirmCancelListener;

/**
 * Both buttons finish the activity, so the choice made does not change the outcome.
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
		parent.activity.finish();
	}

}
