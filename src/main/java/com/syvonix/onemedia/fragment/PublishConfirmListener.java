/*
 * Dialog listener for PublishClickListener. Confirming switches the host MainActivity to tab 2,
 * and cancelling does nothing.
 */
package com.syvonix.onemedia.fragment;

import com.syvonix.onemedia.common.view.ConfirmCancelListener;
import com.syvonix.onemedia.main.MainActivity;

class PublishConfirmListener implements ConfirmCancelListener {
	final PublishClickListener parent;

	PublishConfirmListener(PublishClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onConfirm() {
		((MainActivity) parent.fragment.getActivity()).selectFragment(2);
	}

}
