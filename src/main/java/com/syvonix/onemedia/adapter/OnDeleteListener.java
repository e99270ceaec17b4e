/*
 * Called once a company deletion is confirmed, with the company id and row position.
 */
package com.syvonix.onemedia.adapter;

public interface OnDeleteListener {
    void onDelete(String id, int position);
}
