/*
 * Async result callback; shown callers pass null or a message string.
 */
package com.syvonix.onemedia.utils;

public interface OperationListener {
	public void onSuccess(Object data);

	public void onFailure(Object error);
}
