/*
 * Handles the single button of the protocol dialog: it reports a selection with a null argument to
 * the callback when one was given, then closes the dialog held in the owner's protocolDialog
 * field.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class ProtocolConfirmListener implements View.OnClickListener {

    final CommonDialogs owner;
    private final SelectionCallback callback;

    ProtocolConfirmListener(CommonDialogs commonDialogs, SelectionCallback callback) {
        this.owner = commonDialogs;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // A null callback is allowed here; the dialog still closes.
        if (callback != null) {
            callback.onSelected(null);
        }
        owner.protocolDialog.dismiss();
    }
}
