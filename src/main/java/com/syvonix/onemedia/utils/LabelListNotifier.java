package com.syvonix.onemedia.utils;

import com.syvonix.onemedia.db.LabelDao;

import java.util.List;

class LabelListNotifier implements Runnable {

	final LabelResponseCallback owner;
	private final LabelDao listener;
	private final List labels;
	private final OperationListener callback;

	LabelListNotifier(LabelResponseCallback owner, LabelDao listener, List arr,
			OperationListener callback) {
		this.owner = owner;
		this.listener = listener;
		this.labels = arr;
		this.callback = callback;
	}

	@Override
	public void run() {
		// data is not null
		listener.createTable();
		listener.clearTable();// 成功获取了才删除
		listener.insertAll(this.labels);

		if (callback != null) {
			callback.onSuccess(null);
		}
		this.labels.clear();
	}
}
