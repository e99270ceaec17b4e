/*
 * Lets the user pick a city from a pinyin-sorted list with hot cities, a letter side bar and a
 * search box. initListeners starts CityLoadRunnable to read the local city table; CityHandler then
 * shows the cities, or calls loadCityInfo when the table is empty. The helper listener classes
 * read and replace this activity's package-visible fields, chiefly cityList, hotCityList and
 * adapter.
 */
package com.syvonix.onemedia.homepage;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adapter.CityAdapter;
import com.syvonix.onemedia.beans.CityBean;
import com.syvonix.onemedia.common.view.SideBar;
import com.syvonix.onemedia.db.CityDao;
import com.syvonix.onemedia.db.DatabaseManager;
import com.syvonix.onemedia.utils.CityComparator;
import com.syvonix.onemedia.utils.PinyinUtil;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChoseCityAcitivity extends BaseActivity {
	@ViewInject(R.id.choosecity_img_delete)
	ImageView									deleteButton;
	@ViewInject(R.id.choosecity_sidrbar)
	private SideBar								sideBar;
	@ViewInject(R.id.choosecity_dialog)
	private TextView							dialogText;
	@ViewInject(R.id.choosecity_lv_city)
	ListView									cityListView;
	@ViewInject(R.id.choosecity_edit_condition)
	EditText									searchEdit;

	List<CityBean>								searchResultList;

	List<CityBean>								cityList;
	List<CityBean>								hotCityList;

	CityAdapter									adapter;
	private CityComparator						pinyinComparator;
	String										currentCity;
	/**
	 * Copied from the "type" extra in initView. 0 returns the chosen city as a result; any other
	 * value opens MainActivity with it.
	 */
	int											type;
	private DatabaseManager						dbHelper;

	CityDao										cityDao;

	Handler										handler	= new CityHandler(this);

	/**
	 * Posts level 2 to the city endpoint with the loading dialog shown; the reply goes to
	 * CityListCallback.
	 */
	final void loadCityInfo() {
		dialog.showLoading();
		RequestParams params = new RequestParams();
		params.addBodyParameter("level", "2");
		this.httpUtils.send(HttpMethod.POST, "https://www.appserver.example/city/findCityInfo", params, new CityListCallback(this));
	}

	/**
	 * Gives each city its pinyin and an index letter, sorts with CityComparator and rebuilds the
	 * adapter. If toPinyin returns "beijing", the first character uppercases to "B", which matches
	 * [A-Z]; a pinyin starting with a digit gets "#" instead.
	 */
	final void showCities() {
		if (this.cityList != null) {
			int size = this.cityList.size();
			for (int i = 0; i < size; i++) {
				String pinyin = PinyinUtil.toPinyin(this.cityList.get(i).getAreaName());
				this.cityList.get(i).setSpellName(pinyin);
				String sortString = pinyin.substring(0, 1).toUpperCase();
				if (sortString.matches("[A-Z]")) {
					this.cityList.get(i).setSortLetters(sortString.toUpperCase());
				} else {
					this.cityList.get(i).setSortLetters("#");
				}
			}
			Collections.sort(this.cityList, this.pinyinComparator);
			// A fixed "全国" entry with id 1 goes to the front of the hot list on each call.
			CityBean city = new CityBean("全国");
			city.set_id(1);
			this.hotCityList.add(0, city);
			this.adapter = new CityAdapter(this.cityList, this, this.hotCityList);
			this.cityListView.setAdapter(this.adapter);
		}
	}

	/**
	 * Replaces the table contents with cityList, then reads the hot and full lists back from the
	 * table, so what is shown is what was stored.
	 */
	final void storeAndReloadCities() {
		if (this.cityList != null) {
			this.cityDao.createTable();
			this.cityDao.clearTable();
			this.cityDao.insertAll(this.cityList);
			this.hotCityList = this.cityDao.queryHot();
			this.cityList = this.cityDao.queryAll();
			showCities();
		}
	}


	@Override
	public int getLayoutId() {
		return R.layout.layout_chose_city;
	}


	@Override
	public void initView() {
		type = getIntent().getIntExtra("type", 0);
		MainApplication.getInstance().addActivity(this);
		dbHelper = DatabaseManager.getInstance(getApplicationContext());
		cityDao = CityDao.getInstance(dbHelper);
		// Normalised to an empty string so the duplicate check in CityItemClickListener never
		// calls equals on null.
		currentCity = getIntent().getStringExtra("city");
		if (currentCity == null) {
			currentCity = "";
		}
		this.sideBar.setTextView(this.dialogText);
		this.pinyinComparator = new CityComparator();
		this.searchResultList = new ArrayList<CityBean>();
		// hotcity
		this.hotCityList = new ArrayList<CityBean>();
	}


	@Override
	public void initData() {
		this.sideBar.setOnTouchingLetterChangedListener(new CityLetterListener(this));
		this.searchEdit.addTextChangedListener(new CitySearchWatcher(this));
		this.cityListView.setOnItemClickListener(new CityItemClickListener(this));
	}


	@Override
	public void click(View v) {
		switch (v.getId()) {
		case R.id.choosecity_img_delete:
			this.searchEdit.setText("");
			break;

		default:
			break;
		}
	}


	@Override
	public void initListeners() {
		// Requires initView to have created hotCityList. The resource names added here are
		// replaced once CityLoadRunnable assigns the database's hot rows.
		String[] cityArray = getResources().getStringArray(R.array.hotcity_array);
		for (int i = 0; i < cityArray.length; i++) {
			this.hotCityList.add(new CityBean(cityArray[i]));
		}
		new Thread(new CityLoadRunnable(this)).start();
	}


	@Override
	protected void onDestroy() {
		// Balances the addActivity call in initView, passing the class rather than the instance.
		MainApplication.getInstance().closeActivity(ChoseCityAcitivity.class);
		super.onDestroy();
	}

}
