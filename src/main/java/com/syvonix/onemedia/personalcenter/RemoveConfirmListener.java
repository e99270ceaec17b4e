/*
 * Holds a row position for a removal confirmation dialog: confirming calls the activity's
 * removeOrder for that position, and cancelling does nothing. The position is captured when the
 * dialog is opened.
 */
package com.syvonix.onemedia.personalcenter;

import com.syvonix.onemedia.common.view.ConfirmCancelListener;

class RemoveConfirmListener implements ConfirmCancelListener {
    final PresetItemActionListener listener;
    private final int position;

    RemoveConfirmListener(PresetItemActionListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        listener.activity.removeOrder(position);
    }

    @Override
    public void onCancel() {

    }
}
