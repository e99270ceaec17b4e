/*
 * Closes the owner's promotion dialog and then calls onConfirm on the given listener, which
 * therefore runs with the dialog already dismissed.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class DismissConfirmListener
    implements View.OnClickListener
{
    final CommonDialogs owner;
    private final ConfirmCancelListener listener;

    DismissConfirmListener(CommonDialogs owner, ConfirmCancelListener listener)
    {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(View view)
    {
        owner.promotionDialog.dismiss();
        this.listener.onConfirm();
    }
}
