/*
 * Formats a picked date as year.month.day, with a two-digit month and day, and writes it into the
 * end-date text view.
 */
package com.syvonix.onemedia.common.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

class EndDateSetListener implements DatePickerDialog.OnDateSetListener {

    final EndDateClickListener owner;
    private final TextView dateView;

    EndDateSetListener(EndDateClickListener endDateClickListener, TextView textView) {
        this.owner = endDateClickListener;
        this.dateView = textView;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Picker months are 0-based, so 1 is added first; the padding test then checks the 0-based
        // value, e.g. monthOfYear 2 gives "03" and monthOfYear 10 gives "11" with no padding.
        String month = String.valueOf(monthOfYear + 1);
        String day = String.valueOf(dayOfMonth);
        if (monthOfYear < 10) {
            month = "0" + month;
        }
        // Single-digit days get a leading zero, e.g. 7 becomes "07".
        if (dayOfMonth < 10) {
            day = "0" + day;
        }
        // monthOfYear从0开始,10月时上面会得到"010"
        if (monthOfYear == 9) {
            month = "10";
        }
        // The parts are joined with dots, e.g. monthOfYear 0 and day 5 give year.01.05.
        dateView.setText(new StringBuilder().append(year).append(".").append(month).append(".").append(day));
    }
}
