/*
 * Converts between millisecond timestamps and date strings in local time, mostly with the pattern
 * yyyy.MM.dd. Each call builds its own SimpleDateFormat. Parse errors are printed and give a
 * result of 0.
 */
package com.syvonix.onemedia.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	public static long parseDate(String str) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
		long time = 0;
		try {
			// A string that does not match yyyy.MM.dd returns 0 instead of throwing.
			time = sdf.parse(str).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}

	public static String getCurrentDate() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
		Calendar c = Calendar.getInstance();
		return sdf.format(c.getTime());
	}

	public static long getCurrentDayMillis() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		// Formatting to yyyyMMdd and parsing back drops the time of day, giving today's local
		// midnight in milliseconds.
		String text = sdf.format(Calendar.getInstance().getTime());
		long time = 0;
		try {
			time = sdf.parse(text).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}

	public static String formatDate(long timestamp) {
		Date date = new Date(timestamp);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy.MM.dd");
		return simpleDateFormat.format(date);
	}

	public static long getCurrentTimestamp() {
		// The pattern keeps every field down to milliseconds, so the round trip returns the
		// current time in milliseconds.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		Date d = Calendar.getInstance().getTime();
		String text = sdf.format(d);
		long time = 0;
		try {
			time = sdf.parse(text).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}

	public static int getYearsSince(String str) {
		int years = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
		try {
			long timestamp = sdf.parse(str).getTime();
			// Divides the gap by the milliseconds in a 365-day year and truncates, so a date 800
			// days ago gives 800/365 = 2.
			years = (int) ((Calendar.getInstance().getTimeInMillis() - timestamp) / 3600 / 1000 / 24 / 365);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return years;
	}

	public static String formatDateTime(long timestamp) {
		Date date = new Date(timestamp);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy.MM.dd HH:mm:ss");
		return simpleDateFormat.format(date);
	}

}
