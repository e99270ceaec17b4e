package com.syvonix.onemedia.common.view;

import android.view.View;

class DismissAndSubmitSelectionListener implements View.OnClickListener {
    final CommonDialogs dialogHolder;
    private final SelectionCallback callback;

    DismissAndSubmitSelectionListener(CommonDialogs dialogHolder, SelectionCallback callback) {
        this.dialogHolder = dialogHolder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Dismisses only when formDialog exists and is showing. The callback always receives the
        // current choiceFormvalue.
        if (dialogHolder.formDialog != null && dialogHolder.formDialog.isShowing())
            dialogHolder.formDialog.dismiss();
        callback.onSelected(dialogHolder.choiceFormvalue);
    }
}
