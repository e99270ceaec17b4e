/*
 * Receives the upload response for one image of FeedbackActivityForWiteYanShou, with imageIndex 1
 * to 6 choosing the slot. The first URL of the parsed data array goes into the matching imageUrl
 * field and is loaded with Glide into that photo view. Some slots also change the visibility of
 * later views, using the imageCount set by WiteYanShouInfoCallback, so the visible row grows as
 * images arrive. Errors only show a toast.
 */
package com.syvonix.onemedia.personalcenter;

import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

import org.json.JSONArray;
import org.json.JSONException;

class WiteYanShouUploadCallback extends RequestCallBack<String> {

	final FeedbackActivityForWiteYanShou activity;
	private final int imageIndex;

	WiteYanShouUploadCallback(FeedbackActivityForWiteYanShou activity, int imageIndex) {
		this.activity = activity;
		this.imageIndex = imageIndex;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtils2.error(error+"|错误的原因|"+msg);
		ToastUtil.showToast(this.activity.getApplicationContext(), "上传失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		Log.i("position", info.result + "Num" + imageIndex);
		try {
			// The unwrapped payload must itself be a JSON array. An empty array throws
			// JSONException at getString(0) and shows the first error toast.
			String json = JsonHandler.parseDataString(info.result);
			JSONArray array = new JSONArray(json);
			String imageUrl = array.getString(0);
			Log.i("position", "path" + imageUrl);
			switch (imageIndex) {
			case 1:
				activity.imageUrl1 = imageUrl;
				Glide.with(activity).load(imageUrl).centerCrop()
				.placeholder(R.drawable.default_logo_yuanjiao).into(activity.photoView1);

				break;
			case 2:
				activity.imageUrl2 = imageUrl;
				Glide.with(activity).load(imageUrl).centerCrop()
				.placeholder(R.drawable.default_logo_yuanjiao).into(activity.photoView2);
				// Filling slot 2 makes view 3 VISIBLE and sets views 4 to 6 to GONE.
				activity.photoView3.setVisibility(View.VISIBLE);
				activity.photoView4.setVisibility(View.GONE);
				activity.photoView5.setVisibility(View.GONE);
				activity.photoView6.setVisibility(View.GONE);
				break;
			case 3:
				activity.imageUrl3 = imageUrl;
				Glide.with(activity).load(imageUrl).centerCrop()
				.placeholder(R.drawable.default_logo_yuanjiao).into(activity.photoView3);
				activity.photoView4.setVisibility(View.VISIBLE);
				break;
			case 4:
				activity.imageUrl4 = imageUrl;
				Glide.with(activity).load(imageUrl).centerCrop()
				.placeholder(R.drawable.default_logo_yuanjiao).into(activity.photoView4);
				// With imageCount 1, views 5 and 6 stay INVISIBLE and keep their space. Any other
				// count makes view 5 VISIBLE; for example, imageCount 2 gives view 5 visible and
				// view 6 invisible.
				if (activity.imageCount == 1) {
					activity.photoView5.setVisibility(View.INVISIBLE);
					activity.photoView6.setVisibility(View.INVISIBLE);
				} else {
					activity.photoView5.setVisibility(View.VISIBLE);
					activity.photoView6.setVisibility(View.INVISIBLE);
				}
				break;
			case 5:
				activity.imageUrl5 = imageUrl;
				Glide.with(activity).load(imageUrl).centerCrop()
				.placeholder(R.drawable.default_logo_yuanjiao).into(activity.photoView5);
				// With imageCount 2, view 6 stays INVISIBLE after slot 5 fills; any other value
				// makes it VISIBLE.
				if (activity.imageCount == 2) {
					activity.photoView6.setVisibility(View.INVISIBLE);
				} else {
					activity.photoView6.setVisibility(View.VISIBLE);
				}
				break;
			case 6:
				activity.imageUrl6 = imageUrl;
				Glide.with(activity).load(imageUrl).centerCrop()
				.placeholder(R.drawable.default_logo_yuanjiao).into(activity.photoView6);
				break;
			// Indices outside 1 to 6 parse the response but change no field or view.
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
