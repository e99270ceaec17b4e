/*
 * Single-method callback that receives one string.
 */
package com.syvonix.onemedia.common.view;

public abstract interface StringCallback {
	public abstract void onInput(String input);
}
