/*
 * Callback the order adapter fires with a row position when its status button is tapped.
 */
package com.syvonix.onemedia.personalcenter.adapter;

public interface OrderActionListener {
    public void onOrderActionClick(int pos);
}
