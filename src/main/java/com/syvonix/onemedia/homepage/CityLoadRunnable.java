/*
 * Reads the hot and full city lists from the table off the main thread, then posts message 0 so
 * CityHandler decides what to show.
 */
package com.syvonix.onemedia.homepage;

class CityLoadRunnable implements Runnable {

	final ChoseCityAcitivity	activity;

	CityLoadRunnable(ChoseCityAcitivity acitivity) {
		this.activity = acitivity;
	}

	@Override
	public void run() {
		this.activity.hotCityList = this.activity.cityDao.queryHot();
		this.activity.cityList = this.activity.cityDao.queryAll();
		this.activity.handler.sendEmptyMessage(0);
	}

}
