/*
 * Receives the server reply to an avatar upload for the profile screen. On success it reads the
 * image URL from the JSON field "data" and shows it in the head icon. It also stores the URL in
 * activity.avatarUrl, which the submit check later reads. Failures only log and show a toast.
 */
package com.syvonix.onemedia.personalcenter;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarUploadCallback extends RequestCallBack<String> {

	final MyInfoMationActivity activity;

	AvatarUploadCallback(MyInfoMationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		Log.i("position", "" + arg1 + "." + arg0.getMessage());
		ToastUtil.showToast(activity.getApplicationContext(),
				"");
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		Log.i("position", arg0.result);
		JSONObject root;
		try {
			root = new JSONObject(arg0.result);

			activity.imageLoader.display(activity.headIconImage, root
					.getString("data").trim());
			activity.avatarUrl = root.getString("data")
					.trim();

		} catch (JSONException e) {
			Log.i("position", e.getMessage());
			ToastUtil.showToast(activity.getApplicationContext(),
					"");
			e.printStackTrace();
		} catch (Exception e) {
			Log.i("position", e.getMessage());
			ToastUtil.showToast(activity.getApplicationContext(),
					"上传解析异常");
			e.printStackTrace();
		}
	}

}
