/*
 * Replaces the stored labels on a worker thread: it creates the table if needed, clears it,
 * inserts the whole fetched list, tells the listener, then empties the list.
 */
package com.syvonix.onemedia.utils;

import com.syvonix.onemedia.db.LabelDao;

import java.util.List;

class LabelListNotifier implements Runnable {

	final LabelResponseCallback owner;
	private final LabelDao dao;
	private final List labels;
	private final OperationListener callback;

	LabelListNotifier(LabelResponseCallback owner, LabelDao dao, List arr,
			OperationListener callback) {
		this.owner = owner;
		this.dao = dao;
		this.labels = arr;
		this.callback = callback;
	}

	@Override
	public void run() {
		// data is not null
		dao.createTable();
		dao.clearTable();// 成功获取了才删除
		dao.insertAll(this.labels);

		if (callback != null) {
			// This call runs on the worker thread, not the UI thread.
			callback.onSuccess(null);
		}
		this.labels.clear();
	}
}
