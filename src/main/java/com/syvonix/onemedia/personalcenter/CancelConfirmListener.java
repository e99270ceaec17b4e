/*
 * Confirm handler for the revoke dialog that JoinReceCancelClickListener opens: confirming calls
 * removeSpread on the owner's activity with its current spreadId, and cancelling does nothing.
 */
package com.syvonix.onemedia.personalcenter;

import com.syvonix.onemedia.common.view.ConfirmCancelListener;

class CancelConfirmListener implements ConfirmCancelListener
{
    private final JoinReceCancelClickListener owner;

    CancelConfirmListener(JoinReceCancelClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onConfirm()
    {
        owner.activity.removeSpread(owner.activity.spreadId);
    }

    @Override
    public void onCancel()
    {
    }
}
