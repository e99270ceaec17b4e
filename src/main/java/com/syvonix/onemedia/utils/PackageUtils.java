package com.syvonix.onemedia.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.syvonix.onemedia.MainApplication;

public class PackageUtils {

    public static PackageInfo getPackageInfo2(Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = MainApplication.getInstance().getPackageManager();
        PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
        return pi;
    }

    public static int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo info = PackageUtils.getPackageInfo2(context);
        int versionCode = info.versionCode;
        return versionCode;
    }
}
