/*
 * Handles the media-list response for ShensuAdvDetailsActivity and reports to its handler with
 * message codes. Both paths dismiss the loading dialog first. On success it parses the data
 * object's list into RecMediaBean entries, replaces mediaList, sets hasMore from pageSize and
 * sends 290. A network failure or a parsing error sends 288 instead.
 */
package com.syvonix.onemedia.personalcenter;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.RecMediaBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 媒体信息请求后, json 数据处理
 */
class RecMediaCallBack extends RequestCallBack<String> {

	final ShensuAdvDetailsActivity activity;
	private final int pageSize;

	RecMediaCallBack(ShensuAdvDetailsActivity activity, int pageSize) {
		this.activity = activity;
		this.pageSize = pageSize;

	}

	public void onFailure(HttpException httpexception, String s) {
		activity.dialog.dismissLoading();
		activity.handler.sendEmptyMessage(288);
	}

	public void onSuccess(ResponseInfo<String> responseinfo) {
		activity.dialog.dismissLoading();
		Log.i("position", responseinfo.result);
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(responseinfo.result);
			JSONObject object = jsonObject.getJSONObject("data");
			object = JsonHandler.parseDataObject(jsonObject.toString());
			JSONArray jsonArray = object.getJSONArray("list");
			// mediaList is replaced rather than added to, so after each response it holds only the
			// latest page.
			activity.mediaList = JsonHandler.fromJsonList(jsonArray.toString(), RecMediaBean[].class);

			// hasMore is false only when fewer than pageSize items return. For example, with
			// pageSize 10, 7 items gives false and 10 items gives true.
			if(activity.mediaList.size()<pageSize) {
				activity.hasMore = false;
			} else {
				activity.hasMore = true;
			}
			// 290 is sent only after mediaList and hasMore are set, so the handler sees both
			// updated.
			activity.handler.sendEmptyMessage(290);
		} catch (JSONException e) {
			activity.handler.sendEmptyMessage(288);
			e.printStackTrace();
		} catch (JsonHandlerException e) {
			activity.handler.sendEmptyMessage(288);
			e.printStackTrace();
		}

	}

}
