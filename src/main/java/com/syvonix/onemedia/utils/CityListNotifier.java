package com.syvonix.onemedia.utils;

import com.syvonix.onemedia.db.CityDao;

import java.util.List;

class CityListNotifier implements Runnable {

	final CityResponseCallback owner;
	private final CityDao listener;
	private final List cities;
	private final OperationListener callback;

	CityListNotifier(CityResponseCallback owner, CityDao listener, List arr,
			OperationListener callback) {
		this.owner = owner;
		this.listener = listener;
		cities = arr;
		this.callback = callback;
	}

	@Override
	public void run() {
		// data is not null
		listener.createTable();
		listener.clearTable();// 成功获取了才删除
		listener.insertAll(this.cities);

		if (callback != null) {
			callback.onSuccess(null);
		}
		this.cities.clear();
	}
}
