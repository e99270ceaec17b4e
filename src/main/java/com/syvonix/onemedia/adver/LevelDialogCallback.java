/*
 * Answers the low-level dialog raised by the order callback. Confirming opens the promote level
 * screen from the same activity, and cancelling does nothing.
 */
package com.syvonix.onemedia.adver;

import android.content.Intent;

import com.syvonix.onemedia.common.view.SelectionCallback;
import com.syvonix.onemedia.personalcenter.PromoteLevelActivity;

class LevelDialogCallback implements SelectionCallback {
    final OrderRequestCallback parent;

    LevelDialogCallback(OrderRequestCallback orderRequestCallback) {
        this.parent = orderRequestCallback;
    }
    @Override
    public void onSelected(Object item) {
        Intent intent = new Intent();
        intent.setClass(parent.activity, PromoteLevelActivity.class);
        // The current activity is not finished, so returning from the level screen lands back
        // here.
        parent.activity.startActivity(intent);
    }
    @Override
    public void onCancelled(Object item) {
    }
}
