/*
 * Checked exception whose message LoginCallback forwards as failure text.
 */
package com.syvonix.onemedia.utils;

public class JsonHandlerException extends Exception {

	private static final long serialVersionUID = 1L;

	public JsonHandlerException(String message) {
		super(message);
	}

}
