/*
 * Receives the tapped row position when AdChoseAdapter runs in mode 1.
 */
package com.syvonix.onemedia.adapter;

public interface OnItemSelectListener {
    void onItemSelected(int position);
}
