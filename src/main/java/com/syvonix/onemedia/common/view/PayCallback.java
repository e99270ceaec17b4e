/*
 * Notified when a payment completes; PayPollRunnable calls it after the success sequence.
 */
package com.syvonix.onemedia.common.view;

public interface PayCallback {
	public abstract void onPaySuccess();
}
