/*
 * Receives the response for one uploaded feedback image. imageIndex, fixed at construction,
 * chooses which of the activity's three slots takes the result. On success the payload is
 * unwrapped with JsonHandler.parseDataString and parsed as a JSON array. Its first element is
 * stored in imageUrl1, imageUrl2 or imageUrl3 and shown in the matching photo view through the
 * activity's imageLoader.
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

class FeedbackUploadCallback extends RequestCallBack<String> {

	final FeedbackActivity activity;
	private final int imageIndex;

	FeedbackUploadCallback(FeedbackActivity activity, int imageIndex) {
		this.activity = activity;
		this.imageIndex = imageIndex;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// Failure only logs and shows a toast. The slot's earlier URL and image stay as they were.
		LogUtils2.error(error+"|错误的原因|"+msg);
		ToastUtil.showToast(this.activity.getApplicationContext(), "上传失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		try {
			String json = JsonHandler.parseDataString(info.result);
			JSONArray array = new JSONArray(json);
			String imageUrl = array.getString(0);
			switch (imageIndex) {
			case 1:
				activity.imageUrl1 = imageUrl;
				activity.imageLoader.display(activity.photoView1, imageUrl);
				break;
			case 2:
				activity.imageUrl2 = imageUrl;
				activity.imageLoader.display(activity.photoView2, imageUrl);
				break;
			case 3:
				activity.imageUrl3 = imageUrl;
				activity.imageLoader.display(activity.photoView3, imageUrl);
				break;
			// An index outside 1 to 3 still parses the response but stores and shows nothing.
			default:
				break;
			}
		} catch (JSONException e) {
			ToastUtil.showToast(this.activity.getApplicationContext(), "上传异常");
			e.printStackTrace();
		} catch (JsonHandlerException e) {
			ToastUtil.showToast(this.activity.getApplicationContext(), "上传解析异常");
			e.printStackTrace();
		}
	}

}
