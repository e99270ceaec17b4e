/*
 * Caches the row TextView found once when ReportAdapter inflates a row, so reused rows skip the
 * lookup.
 */
package com.syvonix.onemedia.common.view;

import android.widget.TextView;

class ReportItemHolder {

    final ReportAdapter owner;
    TextView label;

    ReportItemHolder(ReportAdapter reportAdapter) {
        this.owner = reportAdapter;
    }
}
