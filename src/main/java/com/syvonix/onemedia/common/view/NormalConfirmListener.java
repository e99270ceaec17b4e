/*
 * Handles the confirm button of the normal dialog: it reports a selection with a null argument to
 * the callback and then closes the dialog held in the owner's normalDialog field.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class NormalConfirmListener implements View.OnClickListener {

    final CommonDialogs owner;
    private final SelectionCallback callback;

    NormalConfirmListener(CommonDialogs commonDialogs, SelectionCallback callback) {
        this.owner = commonDialogs;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The callback is called without a null check, and dismiss then acts on whichever dialog
        // the owner's field holds at click time.
        callback.onSelected(null);
        owner.normalDialog.dismiss();
    }
}
