/*
 * Closes the owner's promotion dialog and then calls onCancel on the given listener, doing the
 * same as DismissCancelListener.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class DismissResetListener
    implements View.OnClickListener
{
    private final ConfirmCancelListener listener;
    final CommonDialogs owner;

    DismissResetListener(CommonDialogs owner, ConfirmCancelListener listener)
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
