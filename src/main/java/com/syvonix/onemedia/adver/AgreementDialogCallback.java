/*
 * Callback for the agreement dialog; selection and cancel are both ignored, so closing the dialog
 * changes nothing else.
 */
package com.syvonix.onemedia.adver;

import com.syvonix.onemedia.common.view.SelectionCallback;

class AgreementDialogCallback implements SelectionCallback {

	final AgreementClickListener parent;
	AgreementDialogCallback(AgreementClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onSelected(Object index) {
		// nothing to do
	}

	@Override
	public void onCancelled(Object index) {
	}

}
