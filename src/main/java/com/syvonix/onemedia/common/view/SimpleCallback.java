/*
 * Single no-argument completion callback, onDone, that returns nothing.
 */
package com.syvonix.onemedia.common.view;

public interface SimpleCallback {

    public void onDone();
}
