/*
 * Unwraps the server's JSON envelope and decodes arrays with one shared Gson. Each parse method
 * reads an object with an integer code. If code is not 12000, it throws JsonHandlerException
 * carrying msg. Otherwise it returns the data field as an object or a string, or returns nothing
 * in checkResult. Invalid JSON or a missing key raises JSONException.
 */
package com.syvonix.onemedia.utils;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHandler {

	private static String TAG = "JSONHandler";

	public static final Gson gson = new Gson();

	public static <T> List<T> fromJsonList(String json, Class<T[]> cls) {
		T[] arr = gson.fromJson(json, cls);
		List<T> tList = new ArrayList<T>();
		// A null result from Gson leaves the list empty, so this method always returns a new list
		// and never null.
		for (int i = 0; arr != null && i < arr.length; i++) {
			tList.add(arr[i]);
		}
		return tList;
	}

	public static JSONObject parseDataObject(String result)
			throws JsonHandlerException, JSONException {
		// Unlike the other two methods, this one logs through LogUtils2 with the tag.
		LogUtils2.debug(TAG, "result-->" + result);
		JSONObject jsonObject = new JSONObject(result);

		int code = jsonObject.getInt("code");
		if (code != 12000) {
			throw new JsonHandlerException(jsonObject.getString("msg"));
		} else {
			return jsonObject.getJSONObject("data");
		}
	}

	public static String parseDataString(String result)
			throws JsonHandlerException, JSONException {
		LogUtils.e("result-->" + result);
		JSONObject jsonObject = new JSONObject(result);

		int code = jsonObject.getInt("code");
		if (code != 12000) {
			throw new JsonHandlerException(jsonObject.getString("msg"));
		} else {
			return jsonObject.getString("data");
		}
	}

	public static void checkResult(String result) throws JsonHandlerException,
			JSONException {
		LogUtils.e("result-->" + result);
		JSONObject jsonObject = new JSONObject(result);
		int code = jsonObject.getInt("code");

		if (code != 12000) {
			throw new JsonHandlerException(jsonObject.getString("msg"));
		}
	}

}
