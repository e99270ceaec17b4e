/*
 * Attached to the publish dialog's root view, so a tap on its background dismisses
 * MainActivity.publishDialog.
 */
package com.syvonix.onemedia.main;

import android.view.View;

class PublishDialogCloseListener implements View.OnClickListener {

    final MainActivity mainActivity;

    PublishDialogCloseListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.publishDialog.dismiss();
    }
}
