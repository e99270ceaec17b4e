/*
 * Confirm handler. It dismisses the holder's promotionDialog first and then calls onConfirm, so
 * the dialog is already closing when the callback runs.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class DismissThenActionListener implements View.OnClickListener {
    final CommonDialogs dialogHolder;
    private final ConfirmCancelListener callback;

    DismissThenActionListener(CommonDialogs dialogHolder, ConfirmCancelListener callback) {
        this.dialogHolder = dialogHolder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialogHolder.promotionDialog.dismiss();
        callback.onConfirm();
    }
}
