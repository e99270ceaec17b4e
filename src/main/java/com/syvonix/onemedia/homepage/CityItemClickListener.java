/*
 * Turns a tap on a city row into a refusal for the current city, or into an Intent carrying the
 * chosen name and id.
 */
package com.syvonix.onemedia.homepage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.syvonix.onemedia.beans.CityBean;
import com.syvonix.onemedia.main.MainActivity;
import com.syvonix.onemedia.utils.ToastUtil;

class CityItemClickListener implements AdapterView.OnItemClickListener {

	final ChoseCityAcitivity	activity;

	CityItemClickListener(ChoseCityAcitivity acitivity) {
		this.activity = acitivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItem goes through the current adapter, which CitySearchWatcher swaps for search
		// results, so position indexes whatever list is on screen.
		CityBean city = (CityBean) this.activity.adapter.getItem(position);

		// Only a name equal to currentCity counts as already chosen. For example, picking "AB"
		// is accepted when currentCity is "ABC".
		if (this.activity.currentCity.equals(city.getAreaName())) {
			ToastUtil.showLongToast(this.activity.getApplicationContext(), "该城市已选择");

		} else {
			Intent intent = new Intent();
			intent.putExtra("chooseCity", true);
			intent.putExtra("cityName", city.getAreaName());
			intent.putExtra("cityId", city.get_id());
			// Type 0 sets the result for the caller; any other type, such as 1 from
			// CityPickClickListener, starts MainActivity carrying the same extras.
			if (this.activity.type == 0) {
				this.activity.setResult(Activity.RESULT_OK, intent);
			} else {
				intent.setClass(this.activity, MainActivity.class);
				this.activity.startActivity(intent);
			}
			this.activity.finish();

		}
	}

}
