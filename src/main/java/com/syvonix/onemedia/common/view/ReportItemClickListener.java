/*
 * Turns a tap on a reason row into a report: the dialog is cancelled first, then the reason at the
 * tapped position is submitted for the dialog's spreadId.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;
import android.widget.AdapterView;

class ReportItemClickListener implements AdapterView.OnItemClickListener {

    final ReportDialog dialog;

    ReportItemClickListener(ReportDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        dialog.cancel();
        dialog.submitReport(dialog.spreadId, dialog.jubaoList.get(position).getName());
    }
}
