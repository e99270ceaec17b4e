/*
 * Click listener that cancels its ReportDialog without sending a report; the dialog attaches it to
 * its cancel text view.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class ReportCancelListener implements View.OnClickListener {

    final ReportDialog dialog;

    ReportCancelListener(ReportDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
