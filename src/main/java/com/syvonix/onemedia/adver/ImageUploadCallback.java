/*
 * Handles the response of a single logo image upload. The data string is parsed as a JSON array,
 * and its first element becomes logoUrl and is displayed in logoImage through the activity's image
 * loader. JSON and JsonHandler errors show distinct toasts, and a network failure logs the cause
 * and shows an upload-failed toast.
 */
package com.syvonix.onemedia.adver;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;

class ImageUploadCallback extends RequestCallBack<String> {

	final PersonalReleaseThreeActivity activity;
	ImageUploadCallback(PersonalReleaseThreeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(HttpException e, String msg) {
		LogUtils2.error(e+"|错误的原因|"+msg);
		ToastUtil.showToast(activity.getApplicationContext(), "上传失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> resp) {
		Log.i("position", resp.result);
		try {
			String datastr = JsonHandler.parseDataString(resp.result);
			JSONArray jsonArray = new JSONArray(datastr);
			// Only the first URL is used; an empty array throws JSONException and leaves logoUrl
			// and the image unchanged.
			activity.logoUrl = jsonArray.getString(0);
			activity.imageLoader.display(activity.logoImage,activity.logoUrl);
		} catch (JSONException e) {
			ToastUtil.showToast(activity.getApplicationContext(), "上传异常");

			e.printStackTrace();
		} catch (JsonHandlerException e){
			ToastUtil.showToast(activity.getApplicationContext(), "上传解析异常");
			e.printStackTrace();
		}
	}
}
