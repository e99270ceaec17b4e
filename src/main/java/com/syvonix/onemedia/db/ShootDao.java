/*
 * Stores and reads shooting-style rows in an SQLite table named shoot, keeping only an id and a
 * content text per row. A single shared instance opens the database through DatabaseManager for
 * each call, stores it in the database field, and closes it in closeResources. The table exists
 * only after createTable has run, because DatabaseHelper makes just the city table. Every
 * exception is printed and swallowed.
 */
package com.syvonix.onemedia.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.util.LogUtils;
import com.syvonix.onemedia.beans.ShootBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:拍摄风格的数据访问层
 */
public class ShootDao {
    /**
     * Two values are bound by buildInsertArgs: the bean's id, then its title, which is stored in
     * the content column.
     */
    private static final String INSERT_SQL = "insert into shoot(id,content) values(?,?);";

    private DatabaseManager manager;
    /**
     * Created by the first getInstance call; later calls return it unchanged.
     */
    private static ShootDao instance;
    //创建数据库的对象
    private SQLiteDatabase database;

    private ShootDao(DatabaseManager manager) {
        this.manager = manager;
    }

    public static ShootDao getInstance(DatabaseManager manager){
        return instance == null ? (instance = new ShootDao(manager)) : instance;
    }

    //插入语句的参数
    private Object[] buildInsertArgs(ShootBean bean){
        return new Object[]{bean.getId(), bean.getTitle()};
    }

    /**
     * Closes the cursor, if any, then the database last opened by this DAO.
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
     * Maps id to content; duplicate ids keep the content read last, and an error returns what was
     * read so far.
     */
    public Map<Integer,String> queryContents(){
        Cursor cursor = null;
        LogUtils.e("查询开始时间--->" + System.currentTimeMillis());
        Map<Integer,String> contentMaps = new HashMap<>();
        try {
            database = manager.openWritableDatabase();
            cursor = database.rawQuery("select id,content from shoot ;", null);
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
    public void insertAll(List<ShootBean> list) {
        // A null list is skipped; the rows of a non-null list are written in one transaction.
        if (list != null) {
            try {
                database = manager.openWritableDatabase();
                database.beginTransaction();
                for (ShootBean bean : list) {
                    database.execSQL(INSERT_SQL, buildInsertArgs(bean));
                }
                // If an insert throws, this line is skipped and endTransaction rolls back every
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
            createTable.append("create table if not exists shoot ");
            createTable.append("(");
            // The autoincrement _id is separate from the id column that queryContents uses as its
            // key.
            createTable.append("_id integer primary key autoincrement,");
            createTable.append("content"+" text,");
            createTable.append("id"+" int(5)");
            createTable.append(");");
            database.execSQL(createTable.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            closeResources(null);
        }

    }

    /**
     * 清空表
     */
    public void clearTable(){
        try {
            database = manager.openWritableDatabase();
            // Clears the rows but keeps the table, so no createTable call is needed before the
            // next insert.
            database.execSQL("delete from shoot");
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            closeResources(null);
        }
    }
}
