/*
 * Opens the database file onemedia.db, at version 1 by default, and makes the city table only when
 * the file is first created. The shorter constructors chain down to the four-argument one, filling
 * in the default name, a null cursor factory and version 1.
 */
package com.syvonix.onemedia.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Description 创建数据库
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        this(context, 1);
    }

    public DatabaseHelper(Context context, int version) {
        this(context, "onemedia.db", version);
    }

    public DatabaseHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public DatabaseHelper(Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Runs only when the file does not exist yet; the adtype, label and shoot tables are not made
     * here and come from each DAO's createTable.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建表
        StringBuilder createTable = new StringBuilder();
        createTable.append("create table if not exists city ");
        createTable.append("(");
        createTable.append("cityName" + " text,");
        createTable.append("spellName" + " text,");
        createTable.append("sortLetters" + " text,");
        createTable.append("_id" + " int(5),");
        createTable.append("isHot" + " int(1)");
        createTable.append(");");
        String createCityTable = createTable.toString();// 创建城市表
        db.execSQL(createCityTable);

    }

    /**
     * Left empty, so passing a higher version changes nothing in existing tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
