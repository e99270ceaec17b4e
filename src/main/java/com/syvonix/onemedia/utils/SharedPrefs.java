/*
 * Process-wide wrapper over the private preferences file "oneMedia". The first getInstance call
 * opens the file with its context, and later contexts are ignored. Each put method commits
 * synchronously and drops commit's result.
 */
package com.syvonix.onemedia.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    private static SharedPreferences preferences;
    private static  SharedPrefs instance;

    /**
     * preferences is static and set only while null, so it is opened once per process.
     */
    private SharedPrefs(Context context) {
        if (preferences == null)
            preferences = context.getSharedPreferences("oneMedia", Context.MODE_PRIVATE);
    }

    public static SharedPrefs getInstance(Context context){
        if(instance==null)
            instance = new SharedPrefs(context);
        return instance;
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public String getString(String key) {
        // A missing key reads as an empty string.
        return preferences.getString(key, "");
    }

    public void putInt2(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    /**
     * A null Long throws NullPointerException when it is unboxed for putLong.
     */
    public void putLong2(String key, Long value) {
        preferences.edit().putLong(key, value).commit();
    }

    public void putString2(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }
    public void putBoolean2(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key,defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue){
        return preferences.getBoolean(key,defaultValue);
    }
}
