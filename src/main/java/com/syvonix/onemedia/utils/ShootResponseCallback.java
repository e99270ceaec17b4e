/*
 * Handles the shoot list reply. It unwraps the envelope, decodes the data into ShootBean objects,
 * then starts a ShootListNotifier on a new thread to store them and notify the listener. A code
 * other than 12000 or bad JSON is only printed, so the listener is not called.
 */
package com.syvonix.onemedia.utils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.ShootBean;
import com.syvonix.onemedia.db.ShootDao;

import java.util.List;

import org.json.JSONException;

class ShootResponseCallback extends RequestCallBack<String> {

	private final ShootDao dao;
	private final OperationListener callback;

	ShootResponseCallback(ShootDao dao,
			OperationListener callback) {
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

			List<ShootBean> arr = JsonHandler.fromJsonList(data,
					ShootBean[].class);
			if (arr != null) {
				Runnable runnable = new ShootListNotifier(this, dao,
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
