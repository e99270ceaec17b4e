/*
 * Keeps the city list in an SQLite table named city and reads it back as beans or as an id-to-name
 * map. DatabaseHelper also creates this table when the database file is first made. One shared
 * instance opens the database through DatabaseManager for each call, keeps it in the database
 * field and closes it in closeResources. The usual refill order is clearTable, then insertAll,
 * with createTable available when the table may not exist. Reads return empty or partial lists
 * rather than throwing, since every exception is printed and swallowed.
 */
package com.syvonix.onemedia.db;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.util.LogUtils;
import com.syvonix.onemedia.beans.CityBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:城市列表的数据访问层
 */
public class CityDao  {
    /**
     * The values follow buildInsertArgs: area name into cityName, then spellName, sortLetters, _id
     * and isHot.
     */
    private static final String INSERT_SQL = "insert into city(cityName,spellName,sortLetters,_id,isHot) values(?,?,?,?,?);";

    private DatabaseManager manager;
    /**
     * Set by the first getInstance call and reused afterwards; a manager passed later has no
     * effect.
     */
    private static CityDao instance;
    //创建数据库的对象
    private SQLiteDatabase database;

    private CityDao(DatabaseManager manager) {
        this.manager = manager;
    }

    public static CityDao getInstance(DatabaseManager manager){
        if (instance == null) {
            instance = new CityDao(manager);
        }
        return instance;
    }

    //插入语句的参数
    private Object[] buildInsertArgs(CityBean bean){
        return new Object[]{bean.getAreaName(), bean.getSpellName(), bean.getSortLetters(), bean.get_id(), bean.getIsHot()};
    }

    /**
     * Closes the cursor and then the database stored by the most recent open, if it is still open.
     */
    private void closeResources(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
        if (database != null && database.isOpen()) {
            database.close();
        }
    }

    /**
     * 创建城市表
     */
    public void createTable() {
        // Uses the same columns as DatabaseHelper.onCreate, and "if not exists" makes this do
        // nothing when the table is already there.
        try {
            database = manager.openWritableDatabase();
            StringBuilder createTable = new StringBuilder();
            createTable.append("create table if not exists city ");
            createTable.append("(");
            createTable.append("cityName" + " text,");
            createTable.append("spellName" + " text,");
            createTable.append("sortLetters" + " text,");
            createTable.append("_id" + " int(5),");
            createTable.append("isHot" + " int(1)");
            createTable.append(");");
            database.execSQL(createTable.toString());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeResources(null);
        }

    }

    /**
     * 插入数据
     */
    public void insertAll(List<CityBean> list) {
        // All rows go in one transaction, so a failure on any row rolls back the whole list; a
        // null list opens nothing.
        if (list != null) {
            try {
                database = manager.openWritableDatabase();
                database.beginTransaction();
                CityBean bean;

                // The size is read once, so the list must not change while the rows are inserted.
                for (int i = 0, len = list.size(); i < len; i++) {
                    bean = list.get(i);
                    database.execSQL(INSERT_SQL, buildInsertArgs(bean));
                }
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
     * 清空表
     */
    public void clearTable() {
        try {
            database = manager.openWritableDatabase();
            // Empties the rows but keeps the table and its columns.
            database.execSQL("delete from city");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeResources(null);
        }
    }

    /**
     * 查出表中的所有城市数据
     */
    public ArrayList<CityBean> queryAll() {
        Cursor cursor = null;
        ArrayList<CityBean> cityList = new ArrayList<>();
        try {
            database = manager.openWritableDatabase();
            // select * also returns isHot, but only four columns are copied, so beans built here
            // never get isHot set.
            cursor = database.rawQuery("select * from city ;", null);
            int cityname = cursor.getColumnIndex("cityName");
            int spellname = cursor.getColumnIndex("spellName");
            int sortLetters = cursor.getColumnIndex("sortLetters");
            int _id = cursor.getColumnIndex("_id");
            while (cursor.moveToNext()) {
                CityBean city = new CityBean();
                city.setAreaName(cursor.getString(cityname));
                city.setSpellName(cursor.getString(spellname));
                city.setSortLetters(cursor.getString(sortLetters));
                city.set_id(cursor.getInt(_id));

                // Rows are added in the table's natural order; no ORDER BY is applied.
                cityList.add(city);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeResources(cursor);
        }
        return cityList;
    }

    /**
     * 获取热门城市
     */
    public ArrayList<CityBean> queryHot(){
        Cursor cursor = null;
        // Reads only the flagged subset and builds beans the same way queryAll does.
        LogUtils.e("获取热门城市");
        ArrayList<CityBean> cityList = new ArrayList<>();
        try {
            database = manager.openWritableDatabase();
            // Only rows whose isHot equals 1 match; 0, other values and null are left out.
            cursor = database.rawQuery("select * from city where isHot=1;", null);
            int cityname = cursor.getColumnIndex("cityName");
            int spellname = cursor.getColumnIndex("spellName");
            int sortLetters = cursor.getColumnIndex("sortLetters");
            int _id = cursor.getColumnIndex("_id");
            while (cursor.moveToNext()) {
                CityBean city = new CityBean();
                city.setAreaName(cursor.getString(cityname));
                city.setSpellName(cursor.getString(spellname));
                city.setSortLetters(cursor.getString(sortLetters));
                city.set_id(cursor.getInt(_id));
                // Logs each hot city name as it is read.
                LogUtils.e("---->" + city.getAreaName());
                cityList.add(city);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeResources(cursor);
        }
        return cityList;
    }

    /**
     * 获取地址id---城市名称的Map集合
     */
    @SuppressLint("UseSparseArrays")
    public Map<Integer,String> queryIdNameMap(){
        // Keys come from _id, so two rows with the same _id leave only the later name in the map;
        // an error returns the entries gathered so far.
        Cursor cursor = null;
        LogUtils.e("查询开始时间--->" + System.currentTimeMillis());
        Map<Integer,String> contentMaps = new HashMap<>();
        try {
            database = manager.openWritableDatabase();
            cursor = database.rawQuery("select _id,cityName from city ;", null);
            int _idIndex = cursor.getColumnIndex("_id");
            int contentIndex = cursor.getColumnIndex("cityName");
            while (cursor.moveToNext()){
                contentMaps.put(cursor.getInt(_idIndex), cursor.getString(contentIndex));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor and the database are both closed here, whether or not the loop finished.
            closeResources(cursor);
        }
        LogUtils.e("查询结束时间--->" + System.currentTimeMillis());
        return contentMaps;
    }
}
