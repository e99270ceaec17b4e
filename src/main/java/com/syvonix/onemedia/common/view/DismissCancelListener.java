/*
 * Closes the owner's promotion dialog and then calls onCancel on the given listener, so the
 * listener runs after the dialog is gone.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class DismissCancelListener implements View.OnClickListener
{
    private final ConfirmCancelListener listener;
    final CommonDialogs owner;

    DismissCancelListener(CommonDialogs owner, ConfirmCancelListener listener)
    {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(View view)
    {
        owner.promotionDialog.dismiss();
        this.listener.onCancel();
    }
}
