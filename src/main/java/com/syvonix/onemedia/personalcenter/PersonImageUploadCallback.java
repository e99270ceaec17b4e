/*
 * Stores the server path returned for one AddPersonActivity image upload. The data payload is
 * parsed as a JSON array, and its first element goes to cropPath for imageType 1 or photoPath for
 * imageType 2. Failures and parse errors only toast, leaving both fields unchanged.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;

class PersonImageUploadCallback extends RequestCallBack<String> {

	private final AddPersonActivity activity;
	private final int imageType;

	PersonImageUploadCallback(AddPersonActivity activity, int imageType) {
		this.activity = activity;
		this.imageType = imageType;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtils2.error(error + "|错误的原因|" + msg);
		ToastUtil.showToast(activity.getApplicationContext(), "上传失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			String temp = JsonHandler.parseDataString(responseInfo.result);
			JSONArray json = new JSONArray(temp);
			// An empty array throws JSONException here and is reported as an upload error.
			String s = json.getString(0);
			// Any other imageType discards the path silently.
			switch (imageType) {
			case 1:
				activity.cropPath = s;
				break;
			case 2:
				activity.photoPath = s;
				break;
			}
		} catch (JSONException e) {
			ToastUtil.showToast(activity.getApplicationContext(), "上传异常");
			e.printStackTrace();
		} catch (JsonHandlerException e) {
			ToastUtil.showToast(activity.getApplicationContext(), "上传解析异常");
			e.printStackTrace();
		}
	}
}
