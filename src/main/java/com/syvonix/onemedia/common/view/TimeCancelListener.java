/*
 * Closes the date-range dialog held in the owner's timeDialog field without calling the caller's
 * callback, so a cancel reports nothing.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class TimeCancelListener implements View.OnClickListener {

    final CommonDialogs owner;

    TimeCancelListener(CommonDialogs commonDialogs) {
        this.owner = commonDialogs;
    }

    @Override
    public void onClick(View v) {
        // The field is read at click time; showTimePicker assigns it before showing the dialog, so
        // it is set by the time this listener can fire.
        owner.timeDialog.dismiss();
    }
}
