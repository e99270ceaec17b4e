/*
 * Finishes the owning order callback's activity whichever way the reminder dialog closes, so both
 * confirm and cancel leave the screen.
 */
package com.syvonix.onemedia.adver;

import com.syvonix.onemedia.common.view.SelectionCallback;

class FinishDialogCallback implements SelectionCallback {
    final OrderRequestCallback parent;

    FinishDialogCallback(OrderRequestCallback orderRequestCallback) {
        this.parent = orderRequestCallback;

    }

    @Override
    public void onSelected(Object item) {
        parent.activity.finish();
    }

    @Override
    public void onCancelled(Object item) {
        parent.activity.finish();
    }
}
