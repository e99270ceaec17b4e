/*
 * Closes the owner's promotion dialog on click without notifying any listener.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener
{
    final CommonDialogs owner;

    DismissClickListener2(CommonDialogs owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        owner.promotionDialog.dismiss();
    }
}
