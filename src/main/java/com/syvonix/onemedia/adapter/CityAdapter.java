/*
 * Backs a city picker list that shows hot cities first and then all cities, grouped by the first
 * letter of their sort letters. List positions below hotCount map to hotCities, and the rest map
 * to cities shifted by hotCount. The section methods work on those list positions, and getView
 * uses them to put a letter header on the first city of each letter.
 */
package com.syvonix.onemedia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.syvonix.onemedia.beans.CityBean;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends BaseAdapter implements SectionIndexer {

	private List<CityBean> cities;
	private List<CityBean> hotCities;
	private int hotCount;
	private Context context;
	private int totalCount;

	public CityAdapter(List<CityBean> cities, Context context,
			List<CityBean> hotCities) {
		this.cities = cities;
		this.context = context;
		this.hotCities = hotCities;
		// Null lists become empty so that both counts below are always defined.
		if (this.cities == null) {
			this.cities = new ArrayList<CityBean>();
		}
		if (this.hotCities == null) {
			this.hotCities = new ArrayList<CityBean>();
		}
		this.hotCount = this.hotCities.size();
		// Both counts are fixed here, so later changes to either list do not show in getCount.
		this.totalCount = this.cities.size() + hotCount;
	}

	@Override
	public int getCount() {
		return totalCount;
	}

	@Override
	public Object getItem(int position) {
		// With 3 hot cities, position 5 returns cities.get(2).
		return position < hotCount ? hotCities.get(position) : cities
				.get(position - hotCount);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder holder;
		if (convertView == null) {
			holder = new CityViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.personal_item_choosecity, null);
			holder.catalog = (TextView) convertView
					.findViewById(R.id.choosecity_item_catalog);
			holder.title = (TextView) convertView
					.findViewById(R.id.choosecity_item_title);
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder) convertView.getTag();
		}

		if (position < hotCount) {
			// Among the hot rows, only the row at position 1 shows the hot-city header.
			if (position == 1) {
				holder.catalog.setVisibility(View.VISIBLE);
				holder.catalog.setText("热门城市");
			} else {
				holder.catalog.setVisibility(View.GONE);
			}
			holder.title.setText(hotCities.get(position).getAreaName());
		} else {
			// Both section methods use list positions, which count the hot rows first. A row shows
			// its letter header only when it is the first city with that letter.
			int sectionNumber = getSectionForPosition(position);

			if (position == getPositionForSection(sectionNumber)) {
				holder.catalog.setVisibility(View.VISIBLE);
				holder.catalog.setText(cities.get(position - hotCount)
						.getSortLetters());
			} else {
				holder.catalog.setVisibility(View.GONE);
			}
			holder.title.setText(cities.get(position - hotCount).getAreaName());
		}

		return convertView;
	}

	@Override
	public int getPositionForSection(int section) {
		for (int i = 0, count = cities.size(); i < count; i++) {
			// section is a character code compared with the uppercased first sort letter. The
			// first match is returned as a list position, or -1 if no city starts with that
			// letter.
			if (cities.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
				return i + hotCount;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns the raw first character, not uppercased. It only applies to positions at or past
		// hotCount.
		return cities.get(position - hotCount).getSortLetters().charAt(0);
	}

	@Override
	public Object[] getSections() {
		// No section labels are supplied.
		return null;
	}
}
