/*
 * Receives the result of uploading one ID-card image. On code 12000 it stores the server path from
 * data[0] in the slot chosen by activity.currentSide, shows the local image with Glide and reveals
 * that slot's delete icon. Other codes toast the server msg, and parse errors toast a generic
 * message.
 */
package com.syvonix.onemedia.personalcenter;

import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * localPath is the local image shown in the slot; the server path from data[0] is what the path
 * field keeps.
 */
class IdCardUploadCallback extends RequestCallBack<String> {
	private final AddIdCardActivity activity;
	private final String localPath;

	IdCardUploadCallback(AddIdCardActivity activity, String localPath) {
		this.activity = activity;
		this.localPath = localPath;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.dialog.dismissLoading();
		Log.i("position", "onfail--->" + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// Loading is dismissed first on both outcomes.
		activity.dialog.dismissLoading();
		Log.i("position", responseInfo.result);
		try {
			JSONObject json = new JSONObject(responseInfo.result);
			if (json.getInt("code") == 12000) {
				JSONArray jsonArray = json.getJSONArray("data");
				// An empty data array leaves the slot unchanged and shows no message.
				if (jsonArray != null && jsonArray.length() > 0) {
					String imgPath = jsonArray.getString(0);

					// Any side other than 1 goes to the handheld slot, so currentSide must be set
					// before the upload starts and must not change while it runs.
					if (activity.currentSide == 1) {
						activity.frontImagePath = imgPath;
						Glide.with(activity).load(localPath).centerCrop().into(activity.frontImage);
						activity.frontDeleteIcon.setVisibility(View.VISIBLE);
					} else {
						activity.handheldImagePath = imgPath;
						Glide.with(activity)
								.load(localPath)
								.centerCrop().into(activity.handheldImage);
						activity.handheldDeleteIcon.setVisibility(View.VISIBLE);
					}
				}
			}else{
				ToastUtil.showToast(activity.getApplicationContext(),json.getString("msg"));
			}

		} catch (JSONException e) {
			ToastUtil.showToast(activity.getApplicationContext(), "json数据处理异常");
			e.printStackTrace();
		}

	}
}
