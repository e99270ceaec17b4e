/*
 * Starts the app's network calls: login with stored or given credentials, and downloads of the
 * shoot, trade, city, ad-type and label lists. Each method posts with xUtils HttpUtils and returns
 * at once. The result arrives later in a response callback. For the lists, that callback decodes
 * the data, saves it through the given DAO and then tells the listener.
 */
package com.syvonix.onemedia.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;
import com.syvonix.onemedia.db.AdTypeDao;
import com.syvonix.onemedia.db.CityDao;
import com.syvonix.onemedia.db.LabelDao;
import com.syvonix.onemedia.db.ShootDao;
import com.syvonix.onemedia.db.TradeDao;

public class ApiRequests {



	public static void autoLogin(Activity activity, OperationListener callback) {
		LogUtils.e("--->自动登录");
		SharedPrefs sharedPrefs = SharedPrefs.getInstance(activity);
		// This runs before the credential check, so it happens whether or not a login is
		// attempted.
		sharedPrefs.putString2("token", null);
		String phone = sharedPrefs.getString("login_username");
		String pwd = sharedPrefs.getString("login_pwd");
		LogUtils.e("默认phone-->" + phone);
		// Only a mask is logged for the password, and an empty one logs as empty.
		LogUtils.e("默认pwd-->" + (TextUtils.isEmpty(pwd) ? "" : "******"));
		if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
			login(activity, callback, phone, pwd);
		} else {
			// Without both a phone and a password no request is sent, and the listener, if any,
			// gets onFailure with null.
			if (callback != null)
				callback.onFailure(null);
		}
	}

	public static void login(Activity activity,
			final OperationListener callback, final String phone,
			final String pwd) {
		// Unlike autoLogin, an empty phone or password here returns silently and the listener is
		// never called.
		if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
			final SharedPrefs sharedPrefs = SharedPrefs
					.getInstance(activity);
			HttpUtils httpUtils = new HttpUtils();
			RequestParams params = new RequestParams();
			params.addBodyParameter("phone", phone);
			params.addBodyParameter("pwd", pwd);
			// The phone, prefs and password are handed to LoginCallback, which handles the server
			// reply.
			httpUtils.send(HttpMethod.POST, "https://server.example/user/login",
					params, new LoginCallback(callback, phone, sharedPrefs, pwd));
		}
	}
	
	public static void loadShoots(ShootDao dao, final OperationListener callback) {
		HttpUtils httpUtils = new HttpUtils();
		// No body parameters are sent; the reply goes to ShootResponseCallback, which stores the
		// list through dao.
		httpUtils.send(HttpMethod.POST, "https://server.example/constant/findImageFeedbackReq",
				new ShootResponseCallback(dao,callback));
	}

	public static void loadTrades(TradeDao dao, final OperationListener callback) {
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpMethod.POST, "https://server.example/constant/findTrade",
				new TradeResponseCallback(dao,callback));
	}

	/**
	 * 网络获取地区数据并保存到数据库
	 */
	public static void loadCities(CityDao dao,
			final OperationListener callback) {
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		// Asks for level 2 of the city data; the reply goes to CityResponseCallback.
		params.addBodyParameter("level", "2");
		httpUtils.send(HttpMethod.POST, "https://server.example/city/findCityInfo",
				params, new CityResponseCallback(dao, callback));
	}

	public static void loadAdTypes(AdTypeDao dao,
			final OperationListener callback) {
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpMethod.POST, "https://server.example/constant/findAd_Type",
				new AdTypeResponseCallback(dao, callback));
	}

	/**
	 * 获取标签列表
	 * 
	 * @param dao
	 *            用以保存到数据库
	 * @param callback
	 *            结果通知
	 */
	public static void loadLabels(LabelDao dao,
			final OperationListener callback) {
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpMethod.POST, "https://server.example/constant/findLabel",
				new LabelResponseCallback(dao, callback));
	}

}
