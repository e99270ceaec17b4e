/*
 * Confirm handler. It closes the holder's promotionDialog before calling onConfirm on the
 * callback.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class DismissThenConfirmListener implements View.OnClickListener {
    final CommonDialogs dialogHolder;
    private final ConfirmCancelListener callback;

    DismissThenConfirmListener(CommonDialogs dialogHolder, ConfirmCancelListener callback) {
        this.dialogHolder = dialogHolder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialogHolder.promotionDialog.dismiss();
        callback.onConfirm();
    }
}
