/*
 * Filters the city list as the search text changes, swapping the activity's adapter between
 * matches and the full list with hot cities.
 */
package com.syvonix.onemedia.homepage;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.syvonix.onemedia.adapter.CityAdapter;

class CitySearchWatcher implements TextWatcher {

	final ChoseCityAcitivity	activity;

	CitySearchWatcher(ChoseCityAcitivity acitivity) {
		this.activity = acitivity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (this.activity.cityList != null) {
			// The query is lowercased first, so typing "Be" matches a spell name beginning "be".
			String str = this.activity.searchEdit.getText().toString().toLowerCase();
			if (!str.isEmpty()) {
				this.activity.searchResultList.clear();
				int size = this.activity.cityList.size();
				for (int i = 0; i < size; i++) {
					if (this.activity.cityList.get(i).getAreaName().startsWith(str)
							|| this.activity.cityList.get(i).getSpellName().startsWith(str)) {
						this.activity.searchResultList.add(this.activity.cityList.get(i));
					}
				}
				// Results get a null hot list, so no hot-city block appears while searching.
				this.activity.adapter = new CityAdapter(this.activity.searchResultList, this.activity, null);
				this.activity.cityListView.setAdapter(this.activity.adapter);
			} else {
				// Clearing the box restores the full list together with the hot cities.
				this.activity.adapter = new CityAdapter(this.activity.cityList, this.activity, this.activity.hotCityList);
				this.activity.cityListView.setAdapter(this.activity.adapter);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Shows the clear button on any change; the activity's click handler empties the box.
		this.activity.deleteButton.setVisibility(View.VISIBLE);
	}

}
