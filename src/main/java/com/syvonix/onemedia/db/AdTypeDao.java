/*
 * Stores and reads ad-type dictionary rows in an SQLite table named adtype through one shared
 * instance. Each public method opens the database through DatabaseManager and keeps it in the
 * database field. closeResources closes it again, so no connection stays open between calls.
 * DatabaseHelper creates only the city table, so rows can be stored here only after createTable
 * has run. Every exception is printed and swallowed, leaving a partial or empty map, or a table
 * that is unchanged.
 */
package com.syvonix.onemedia.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.util.LogUtils;
import com.syvonix.onemedia.beans.AdTypeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:广告类型的数据访问层
 */
public class AdTypeDao {
    /**
     * The column order must match buildInsertArgs: id, content, describe, type. The autoincrement
     * _id is filled in by SQLite.
     */
    private static final String INSERT_SQL = "insert into adtype(id,content,describe,type) values(?,?,?,?);";

    private DatabaseManager manager;
    /**
     * Created by the first getInstance call; later calls return it and ignore their manager
     * argument.
     */
    private static AdTypeDao instance;
    //当前打开的数据库
    private SQLiteDatabase database;

    private AdTypeDao(DatabaseManager manager) {
        this.manager = manager;
    }

    public static AdTypeDao getInstance(DatabaseManager manager){
        return instance == null ? (instance = new AdTypeDao(manager)) : instance;
    }

    //插入语句的参数
    private Object[] buildInsertArgs(AdTypeBean bean){
        return new Object[]{bean.getId(), bean.getContent(), bean.getDescribe(), bean.getType()};
    }

    /**
     * Closes the cursor first, then the database last stored in the field if it is still open.
     */
    private void closeResources(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
        if (database != null && database.isOpen()){
            database.close();
        }
    }

    /**
     * Maps the id column to content. Rows that share an id keep the content read last, and an
     * error returns whatever was read before it.
     */
    public Map<Integer,String> queryContents(){
        Cursor cursor = null;
        LogUtils.e("查询开始时间--->" + System.currentTimeMillis());
        Map<Integer,String> contentMaps = new HashMap<>();
        try {
            database = manager.openWritableDatabase();
            cursor = database.rawQuery("select id,content from adtype ;", null);
            int _idIndex = cursor.getColumnIndex("id");
            int contentIndex = cursor.getColumnIndex("content");
            while (cursor.moveToNext()){
                contentMaps.put(cursor.getInt(_idIndex), cursor.getString(contentIndex));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeResources(cursor);
        }
        LogUtils.e("查询结束时间--->" + System.currentTimeMillis());
        return contentMaps;
    }

    /**
     * 插入数据
     */
    public void insertAll(List<AdTypeBean> list) {
        // A null list is ignored, and an empty list commits an empty transaction.
        if (list != null) {
            try {
                database = manager.openWritableDatabase();
                database.beginTransaction();
                for (AdTypeBean bean : list) {
                    database.execSQL(INSERT_SQL, buildInsertArgs(bean));
                }
                // Without this mark, endTransaction rolls back, so one failing row discards every
                // row of the list.
                database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                database.endTransaction();
                closeResources(null);
            }
        }
    }

    /**
     * 创建表
     */
    public void createTable(){
        try {
            database = manager.openWritableDatabase();
            StringBuilder createTable = new StringBuilder();
            createTable.append("create table if not exists adtype ");
            createTable.append("(");
            createTable.append("_id integer primary key autoincrement,");
            createTable.append("content"+" text,");
            createTable.append("describe"+" text,");
            createTable.append("id"+" int(5),");
            createTable.append("type"+" int(5)");
            createTable.append(");");
            database.execSQL(createTable.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            // Passing null closes only the database, since no cursor was opened here.
            closeResources(null);
        }

    }

    /**
     * 清空表
     */
    public void clearTable(){
        try {
            database = manager.openWritableDatabase();
            // Removes rows but keeps the table, so insertAll can follow without calling
            // createTable again.
            database.execSQL("delete from adtype");
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            closeResources(null);
        }
    }
}
