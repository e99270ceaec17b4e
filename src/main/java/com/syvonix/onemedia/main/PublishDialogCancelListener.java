/*
 * Attached to the publish dialog's cancel button. A click dismisses MainActivity.publishDialog,
 * which stays built for the next showPublishDialog.
 */
package com.syvonix.onemedia.main;

import android.view.View;

class PublishDialogCancelListener implements View.OnClickListener {

    final MainActivity mainActivity;

    PublishDialogCancelListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // 取消Dialog
        mainActivity.publishDialog.dismiss();
    }
}
