/*
 * Replaces the stored cities on a worker thread: it creates the table if needed, clears it,
 * inserts the fetched list, tells the listener, then empties the list.
 */
package com.syvonix.onemedia.utils;

import com.syvonix.onemedia.db.CityDao;

import java.util.List;

class CityListNotifier implements Runnable {

	final CityResponseCallback owner;
	private final CityDao dao;
	private final List cities;
	private final OperationListener callback;

	CityListNotifier(CityResponseCallback owner, CityDao dao, List arr,
			OperationListener callback) {
		this.owner = owner;
		this.dao = dao;
		cities = arr;
		this.callback = callback;
	}

	@Override
	public void run() {
		// data is not null
		dao.createTable();
		dao.clearTable();// 成功获取了才删除
		dao.insertAll(this.cities);

		if (callback != null) {
			// This call runs on the worker thread, not the UI thread.
			callback.onSuccess(null);
		}
		this.cities.clear();
	}
}
