/*
 * Two-way callback, with one method for confirming and one for cancelling.
 */
package com.syvonix.onemedia.common.view;

public interface ConfirmCancelListener {
	public abstract void onConfirm();
	public abstract void onCancel();
}
