/*
 * Click handler that dismisses the holder's promotionDialog, which must already exist when the
 * click arrives.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
    final CommonDialogs dialogHolder;

    CloseDialogClickListener(CommonDialogs dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(View v) {
        dialogHolder.promotionDialog.dismiss();
    }
}
