/*
 * Picks one external-storage folder for downloads when the class loads, and builds time-based temp
 * file paths inside it.
 */
package com.syvonix.onemedia.adver.task;

import android.annotation.SuppressLint;
import android.os.Environment;

import java.io.File;

/**
 * 描述：所有下载下来地图片都保存到这个文件夹
 */
@SuppressLint("SimpleDateFormat")
public class DownloadDir {
    /**
     * Stays null when storage is not mounted, so createTempFilePath then yields a bare file name.
     */
    private static File dir;

    //初始化
    static {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = new File(Environment.getExternalStorageDirectory(), "linzhilin/download");
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
    }

    /**
     * Two calls within the same millisecond get the same path.
     */
    public static String createTempFilePath() {
        return new File(dir, "temp_"+System.currentTimeMillis()+".jpg").getPath();
    }
}
