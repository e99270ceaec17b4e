/*
 * Handles the trade list reply. It unwraps the envelope and decodes the data into TradeBean
 * objects. It then hands this callback, dao, the list and the listener to a ListSaveTask, which it
 * runs on a new thread. A code other than 12000 or bad JSON is only printed, so no task is
 * started.
 */
package com.syvonix.onemedia.utils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.TradeBean;
import com.syvonix.onemedia.db.TradeDao;

import java.util.List;

import org.json.JSONException;

class TradeResponseCallback extends RequestCallBack<String> {

	private final TradeDao dao;
	private final OperationListener callback;

	TradeResponseCallback(TradeDao dao,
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

			List<TradeBean> arr = JsonHandler.fromJsonList(data,
					TradeBean[].class);
			if (arr != null) {
				Runnable runnable = new ListSaveTask(this, dao,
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
