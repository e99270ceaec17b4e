/*
 * Writes debug, info and error lines to the Android log, but only after setDebug(true); until then
 * every call does nothing. The one-argument forms use the fixed tag, and String.valueOf turns a
 * null message into "null".
 */
package com.syvonix.onemedia.utils;

import android.util.Log;

/** Debug log; silent unless setDebug(true). */
public class LogUtils2 {

	private static final String TAG = "onemedia";
	/**
	 * Static, so one switch covers the whole process.
	 */
	private static boolean debug = false;

	public static void setDebug(boolean on) {
		debug = on;
	}

	public static void debug(String msg) {
		debug(TAG, msg);
	}

	public static void debug(String tag, String msg) {
		if (debug) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void info(String msg) {
		info(TAG, msg);
	}

	public static void info(String tag, String msg) {
		if (debug) {
			Log.i(tag, String.valueOf(msg));
		}
	}

	public static void error(String msg) {
		if (debug) {
			Log.e(TAG, String.valueOf(msg));
		}
	}
}
