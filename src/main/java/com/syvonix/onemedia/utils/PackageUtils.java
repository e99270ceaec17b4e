/*
 * Looks up the installed package entry for the context's package name through the application's
 * PackageManager with no flags. getVersionCode returns its versionCode and lets
 * NameNotFoundException reach the caller.
 */
package com.syvonix.onemedia.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.syvonix.onemedia.MainApplication;

public class PackageUtils {

    public static PackageInfo getPackageInfo2(Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = MainApplication.getInstance().getPackageManager();
        return pm.getPackageInfo(context.getPackageName(), 0);
    }

    public static int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return PackageUtils.getPackageInfo2(context).versionCode;
    }
}
