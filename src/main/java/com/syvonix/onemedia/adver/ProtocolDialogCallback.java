/*
 * Gives the agreement dialog a callback that ignores both confirm and cancel, so closing the
 * dialog has no further effect.
 */
package com.syvonix.onemedia.adver;

import com.syvonix.onemedia.common.view.SelectionCallback;

class ProtocolDialogCallback implements SelectionCallback {
    final ProtocolClickListener parent;

    ProtocolDialogCallback(ProtocolClickListener protocolClickListener) {
        this.parent = protocolClickListener;
    }

    @Override
    public void onSelected(Object item) {
    }

    @Override
    public void onCancelled(Object item) {
    }
}
