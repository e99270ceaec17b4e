/*
 * Stores industry trade tags in a local SQLite table named trade and reads them back as an
 * id-to-name map. One shared instance keeps a DatabaseManager. Each public method opens the
 * database, runs its SQL, then closes the database and any cursor in finally. createTable has to
 * have run before queries or inserts can find the table. insertTrades wraps its inserts in one
 * transaction.
 */
package com.syvonix.onemedia.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.util.LogUtils;
import com.syvonix.onemedia.beans.TradeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: TradeDao 
 * @Description: 行业标签数据库操作类
 */
public class TradeDao {
	/**
	 * Created on the first getInstance call; the helper passed on any later call is ignored.
	 */
	private static TradeDao instance;
	private DatabaseManager helper;
	/**
	 * Shared across calls: each method reassigns it when opening, and closeResources closes it
	 * afterwards.
	 */
	private SQLiteDatabase database;

	private TradeDao(DatabaseManager helper) {
		this.helper = helper;
	}

	/**
	 * 单例模式 获取TradeDao实例
	 * 
	 * @param helper
	 * @return
	 */
	public static TradeDao getInstance(DatabaseManager helper) {
		if (instance == null) {
			instance = new TradeDao(helper);
		}
		return instance;
	}
	
	/**
	 * 创建sql的insert语句，字段值以绑定参数传入
	 * 
	 * @return
	 */
	private String buildInsertSql() {
		StringBuilder sql = new StringBuilder();
		sql.append("insert into trade(")
				.append("id").append(",")
				.append("content").append(",")
				.append("describe").append(",")
				.append("type")
				.append(") values(?,?,?,?);");
		return sql.toString();
	}

	/**
	 * 关闭游标和数据库
	 * 
	 * @param cursor
	 */
	private void closeResources(Cursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
		if (database != null) {
			if (database.isOpen()) {
				database.close();
			}
		}
	}
	/**
	 * 查询行业表，Map的key为id，value为行业名称
	 * @return Map<Integer,String>table记录
	 */
	public Map<Integer, String> queryIdContentMap() {
		LogUtils.e("查询开始时间--->" + System.currentTimeMillis());
		Map<Integer, String> tradeMap = new HashMap<Integer, String>();
		String queryTrade = "select id,content from trade ;";
		Cursor tradeCursor = null;
		try {
			// 打开数据库
			database = helper.openWritableDatabase();
			tradeCursor = database.rawQuery(queryTrade, null);
			int idColumn = tradeCursor.getColumnIndex("id");//获取第1列索引
			int contentColumn = tradeCursor.getColumnIndex("content");//获取第2列索引
			// For a repeated id, put overwrites the earlier entry, so the map keeps the content of
			// the last row read; rows (3,"A") then (3,"B") give {3="B"}.
			while (tradeCursor.moveToNext()) {
				tradeMap.put(tradeCursor.getInt(idColumn),
						tradeCursor.getString(contentColumn));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			closeResources(tradeCursor);
		}
		LogUtils.e("查询结束时间--->" + System.currentTimeMillis());
		return tradeMap;
	}
	/**
	 * 插入多条数据
	 * @param tradeBeans
	 */
	public void insertTrades(List<TradeBean> tradeBeans) {
		// A null list does nothing; an empty list opens the database, commits an empty transaction
		// and closes it.
		if (tradeBeans != null) {
			try {
				database = helper.openWritableDatabase();
				database.beginTransaction();
				for (TradeBean p : tradeBeans) {
					database.execSQL(buildInsertSql(), new Object[] { p.getId(),
							p.getContent(), p.getDescribe(), p.getType() });
				}
				// Reached only when every insert succeeded; otherwise endTransaction rolls back
				// all rows from this call.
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
	 * 创建行业表table
	 * 
	 */
	public void createTable() {
		// _id is the autoincrement key, while id holds the tag id given by the caller; the insert
		// fills id, not _id.
		String sql = "create table if not exists trade (_id integer primary key autoincrement,content text,describe text,id int(5),type int(5));";
		try {
			database = helper.openWritableDatabase();
			database.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeResources(null);
		}
	}

	/**
	 * 删除所有的行业标签数据
	 */
	public void deleteAll() {
		String delete = "delete from trade";
		try {
			database = helper.openWritableDatabase();
			database.execSQL(delete);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeResources(null);
		}
	}
}
