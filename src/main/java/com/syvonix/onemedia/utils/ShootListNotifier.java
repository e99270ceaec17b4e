/*
 * Replaces the stored shoots on a worker thread: it creates the table if needed, clears it,
 * inserts the whole fetched list, tells the listener, then empties the list.
 */
package com.syvonix.onemedia.utils;

import com.syvonix.onemedia.db.ShootDao;

import java.util.List;

class ShootListNotifier implements Runnable {

	final ShootResponseCallback owner;
	private final ShootDao dao;
	private final List shoots;
	private final OperationListener callback;

	ShootListNotifier(ShootResponseCallback owner, ShootDao dao, List arr,
			OperationListener callback) {
		this.owner = owner;
		this.dao = dao;
		this.shoots = arr;
		this.callback = callback;
	}

	@Override
	public void run() {
		// data is not null
		dao.createTable();
		dao.clearTable();// 成功获取了才删除
		dao.insertAll(this.shoots);

		if (callback != null) {
			// This call runs on the worker thread, not the UI thread.
			callback.onSuccess(null);
		}
		this.shoots.clear();
	}
}
