// Stand-in for xUtils 2's LogUtils: writes to android.util.Log.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

    /**
     * Fixed tag; xUtils derives one per caller.
     */
    private static final String TAG = "xUtils";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }
}
