/*
 * Handles the cancel button of the normal dialog: it reports a cancel with a null argument to the
 * callback and then closes the dialog held in the owner's normalDialog field.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class NormalCancelListener implements View.OnClickListener {

    final CommonDialogs owner;
    private final SelectionCallback callback;

    NormalCancelListener(CommonDialogs commonDialogs, SelectionCallback callback) {
        this.owner = commonDialogs;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss, so it sees the dialog still open; a null callback
        // throws here, before the dialog closes.
        callback.onCancelled(null);
        owner.normalDialog.dismiss();
    }
}
