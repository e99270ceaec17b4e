/*
 * Single-method callback that delivers an untyped result object.
 */
package com.syvonix.onemedia.common.view;

public abstract interface ObjectCallback {
	public abstract void onResult(Object data);
}
