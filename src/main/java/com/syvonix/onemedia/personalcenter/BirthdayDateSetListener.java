/*
 * Turns the date picked in the birthday dialog into a dotted year.month.day string, stores it as
 * the activity's birthday, and shows the age that DateUtils derives from the same string.
 */
package com.syvonix.onemedia.personalcenter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.syvonix.onemedia.utils.DateUtils;

class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {

	final BirthdayPickClickListener parent;

	BirthdayDateSetListener(BirthdayPickClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// DatePicker months are zero-based, so one is added; e.g. March 2, 1990 arrives as (1990,
		// 2, 2) and becomes "1990.03.02".
		String month = String.valueOf(monthOfYear + 1);
		String day = String.valueOf(dayOfMonth);
		if (monthOfYear < 10) {
			month = "0" + month;
		} 
		if (dayOfMonth < 10) {
			day = "0" + day;
		} 
		if(monthOfYear==9) {
			month = "10";
		}
		parent.activity.birthday = new StringBuilder(String.valueOf(year)).append(".").append(month).append(".").append(day).toString();
		parent.activity.yearText.setText(String
				.valueOf(DateUtils.getYearsSince(new StringBuilder(
						String.valueOf(year)).append(".").append(month)
						.append(".").append(day).toString())));
	}

}
