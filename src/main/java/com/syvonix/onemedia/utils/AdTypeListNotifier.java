package com.syvonix.onemedia.utils;

import com.syvonix.onemedia.db.AdTypeDao;

import java.util.List;

class AdTypeListNotifier implements Runnable {

	final AdTypeResponseCallback owner;
	private final AdTypeDao listener;
	private final List adTypes;
	private final OperationListener callback;

	AdTypeListNotifier(AdTypeResponseCallback owner, AdTypeDao listener,
			List arr, OperationListener callback) {
		this.owner = owner;
		this.listener = listener;
		adTypes = arr;
		this.callback = callback;
	}

	@Override
	public void run() {
		// data is not null
		listener.createTable();
		listener.clearTable();// 成功获取了才删除
		listener.insertAll(this.adTypes);

		if (callback != null) {
			callback.onSuccess(null);
		}
		this.adTypes.clear();
	}
}
