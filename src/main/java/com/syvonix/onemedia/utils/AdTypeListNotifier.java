/*
 * Replaces the stored ad types on a worker thread: it makes sure the table exists, empties it,
 * inserts the whole fetched list, tells the listener, then empties the list.
 */
package com.syvonix.onemedia.utils;

import com.syvonix.onemedia.db.AdTypeDao;

import java.util.List;

class AdTypeListNotifier implements Runnable {

	final AdTypeResponseCallback owner;
	private final AdTypeDao dao;
	private final List adTypes;
	private final OperationListener callback;

	AdTypeListNotifier(AdTypeResponseCallback owner, AdTypeDao dao,
			List arr, OperationListener callback) {
		this.owner = owner;
		this.dao = dao;
		adTypes = arr;
		this.callback = callback;
	}

	@Override
	public void run() {
		// data is not null
		dao.createTable();
		dao.clearTable();// 成功获取了才删除
		dao.insertAll(this.adTypes);

		if (callback != null) {
			// This call runs on the worker thread, not the UI thread.
			callback.onSuccess(null);
		}
		this.adTypes.clear();
	}
}
