/*
 * Hands out one shared manager, which opens a writable database through a new DatabaseHelper on
 * every call.
 */
package com.syvonix.onemedia.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.syvonix.onemedia.utils.SharedPrefs;

/**
 * Description：实现单例设计模式 数据库的操作管理类
 */
public class DatabaseManager {
    private Context context = null;
    protected static SharedPrefs sharedPrefs;

    private static DatabaseManager instance = null;

    private DatabaseManager(Context context) {
        this.context = context;
    }

    public static DatabaseManager getInstance(Context context) {
        // Reassigned on every call, even when the instance already exists.
        sharedPrefs = SharedPrefs.getInstance(context);
        if (instance == null) {
            // Only the first context is kept; contexts passed later are ignored by the instance.
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    public SQLiteDatabase openWritableDatabase() {
        return newHelper().getWritableDatabase();
    }

    public DatabaseHelper newHelper() {
        return new DatabaseHelper(context);

    }
}
