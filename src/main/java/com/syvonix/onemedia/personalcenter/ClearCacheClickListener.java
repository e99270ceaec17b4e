/*
 * Clears cached data for SettingActivity. It empties the image loader's disk cache and the temp
 * folder under cacheDirPath. It then resets the cache-size row to 0B and shows a confirming toast.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

import com.syvonix.onemedia.utils.StorageUtils2;
import com.syvonix.onemedia.utils.ToastUtil;

import java.io.File;

class ClearCacheClickListener implements View.OnClickListener {
    final SettingActivity activity;

    ClearCacheClickListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    public void onClick(View view) {
        activity.imageLoader.clearDiskCache();
        StorageUtils2.clearDirectory(new File((new StringBuilder(String.valueOf(activity.cacheDirPath))).append(File.separator).append("temp").toString()));
        activity.clearCacheItem.setOperatorText("0B");
        ToastUtil.showToast(activity, "\u7f13\u5b58\u6e05\u7406\u5b8c\u6bd5");
    }
}
