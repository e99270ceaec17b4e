/*
 * Cancel handler for the form dialog. It dismisses formDialog only when that dialog exists and is
 * showing, then always reports cancellation to the callback with a null argument.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class DismissAndClearSelectionListener implements View.OnClickListener {
    final CommonDialogs dialogHolder;
    private final SelectionCallback callback;

    DismissAndClearSelectionListener(CommonDialogs dialogHolder, SelectionCallback callback) {
        this.dialogHolder = dialogHolder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (dialogHolder.formDialog != null && dialogHolder.formDialog.isShowing())
            dialogHolder.formDialog.dismiss();
        callback.onCancelled(null);
    }
}
