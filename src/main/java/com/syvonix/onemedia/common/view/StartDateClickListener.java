/*
 * Opens a system date picker for the start date when its text view is tapped, starting from the
 * shared Calendar's date, with its earliest selectable day taken from DateUtils.
 * StartDateSetListener writes the picked date back into the same text view.
 */
package com.syvonix.onemedia.common.view;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.syvonix.onemedia.utils.DateUtils;

import java.util.Calendar;

class StartDateClickListener implements View.OnClickListener {

    final CommonDialogs owner;
    private final Calendar calendar;
    private final TextView dateView;

    StartDateClickListener(CommonDialogs commonDialogs, Calendar calendar, TextView textView) {
        this.owner = commonDialogs;
        this.calendar = calendar;
        this.dateView = textView;
    }

    @Override
    public void onClick(View v) {
        // Opens on the shared Calendar's year, 0-based month and day; that Calendar is never
        // updated from the picked value, so each tap reopens on the same date.
        DatePickerDialog datePickerDialog = new DatePickerDialog(owner.context,
                new StartDateSetListener(this, dateView), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        // The lower bound comes from DateUtils.getCurrentDayMillis, the same limit the end-date
        // picker uses.
        datePickerDialog.getDatePicker().setMinDate(DateUtils.getCurrentDayMillis());
        datePickerDialog.show();
    }
}
