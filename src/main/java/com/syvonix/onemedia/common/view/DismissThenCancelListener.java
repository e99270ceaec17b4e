/*
 * Cancel handler. It dismisses the holder's promotionDialog first and then calls onCancel on the
 * callback.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class DismissThenCancelListener implements View.OnClickListener {
    final CommonDialogs dialogHolder;
    private final ConfirmCancelListener callback;

    DismissThenCancelListener(CommonDialogs dialogHolder, ConfirmCancelListener callback) {
        this.dialogHolder = dialogHolder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialogHolder.promotionDialog.dismiss();
        callback.onCancel();
    }
}
