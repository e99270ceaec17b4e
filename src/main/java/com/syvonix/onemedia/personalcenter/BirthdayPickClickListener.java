/*
 * Opens a date picker for the birthday that starts on January 1, 1980 (month index 0), with its
 * latest date bounded by DateUtils.getCurrentTimestamp(). The chosen date goes to
 * BirthdayDateSetListener, which writes back into this listener's activity.
 */
package com.syvonix.onemedia.personalcenter;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.syvonix.onemedia.utils.DateUtils;

import java.util.Calendar;

class BirthdayPickClickListener implements View.OnClickListener {

	final MyInfoMationActivity activity;

	BirthdayPickClickListener(MyInfoMationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Calendar calendar = Calendar.getInstance();
		DatePickerDialog dialog = new DatePickerDialog(activity,
				new BirthdayDateSetListener(this), 1980, 0, 1);
		DatePicker datePicker = dialog.getDatePicker();
		datePicker.setMinDate(315504000);
		datePicker.setMaxDate(DateUtils.getCurrentTimestamp());
		dialog.show();
	}

}
