/*
 * Dismisses the holder's promotionDialog on click, so that dialog must exist by then.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
    final CommonDialogs dialogHolder;

    DismissOnClickListener(CommonDialogs dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(View v) {
        dialogHolder.promotionDialog.dismiss();
    }
}
