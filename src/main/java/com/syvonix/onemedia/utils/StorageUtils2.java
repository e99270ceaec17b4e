/*
 * External storage helpers: the app's root folder path, a mounted check, recursive size totals and
 * recursive deletion.
 */
package com.syvonix.onemedia.utils;

import android.os.Environment;

import java.io.File;

public class StorageUtils2 {

    /**
     * Built once, at class load, from the storage directory at that moment.
     */
    public static final String rootDir = Environment.getExternalStorageDirectory() + File.separator + "onemedia" + File.separator;

    /**
     * 获取文件大小(单位：byte)
     * @return 文件大小
     */
    public static long getSize(File file) {
        if (file.isFile())
            return file.length();
        else {
            // Sums file lengths only: a folder with a 100-byte file and a subfolder holding 50
            // bytes gives 150. An unlistable folder counts as 0.
            long size = 0;
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    size += getSize(f);
                }
            }
            return size;
        }
    }

    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static File getExternalDir() {
        return isSdCardMounted() ? Environment.getExternalStorageDirectory() : null;
    }

    /**清除文件
     */
    public static void clearDirectory(File file) {
        // A file passed in is deleted. For a folder, each child is emptied and then deleted, but
        // the folder itself is kept.
        if(file.isFile())
            file.delete();
        File[] files = file.listFiles();
        if (files != null) {
            for(File f:files){
                clearDirectory(f);
                f.delete();
            }
        }
    }


}
