/*
 * Receives CityLoadRunnable's message 0 on the main thread, where view work is allowed.
 */
package com.syvonix.onemedia.homepage;

import android.os.Handler;
import android.os.Message;

class CityHandler extends Handler {

	final ChoseCityAcitivity	activity;

	CityHandler(ChoseCityAcitivity acitivity) {
		this.activity = acitivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// A null or empty cached list falls back to a network fetch.
			if (this.activity.cityList != null && this.activity.cityList.size() > 0) {
				this.activity.showCities();
			} else {
				this.activity.loadCityInfo();
			}
			break;

		default:
			break;
		}
	}

}
