/*
 * Handles the ad-type list reply. It unwraps the envelope, decodes the data into AdTypeBean
 * objects and sorts them by ascending id. It then starts an AdTypeListNotifier on a new thread to
 * store them and notify the listener. A code other than 12000 or bad JSON is only printed, so in
 * those cases the listener is not called.
 */
package com.syvonix.onemedia.utils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.AdTypeBean;
import com.syvonix.onemedia.db.AdTypeDao;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;

class AdTypeResponseCallback extends RequestCallBack<String> {

	private final AdTypeDao dao;
	private final OperationListener callback;

	AdTypeResponseCallback(AdTypeDao dao, OperationListener callback) {
		this.dao = dao;
		this.callback = callback;
	}

	/**
	 * HTTP failures do nothing here.
	 */
	@Override
	public void onFailure(HttpException arg0, String arg1) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		try {

			String data = JsonHandler.parseDataString(arg0.result);

			List<AdTypeBean> arr = JsonHandler.fromJsonList(data,
					AdTypeBean[].class);
			// AdTypeBean将其ID排序
			Collections.sort(arr, new AdTypeIdComparator(this));

			if (arr != null) {
				Runnable runnable = new AdTypeListNotifier(this, dao,
						arr, callback);
				new Thread(runnable).start();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (JsonHandlerException e) {
			e.printStackTrace();
		}
	}
}
