/*
 * Fills the friend details screen from the server's JSON reply, first dismissing the loading
 * dialog. It reads the "data" object for the image and QR code URLs, name, level, gender, region,
 * trade, labels and brief. Codes are mapped to text through DictCache, and the level badge is
 * drawn with LevelImageHelper. A JSONException, such as a missing required key, stops filling at
 * that point and is only printed, so fields after it keep their previous content.
 */
package com.syvonix.onemedia.personalcenter;

import android.text.TextUtils;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.utils.LevelImageHelper;

import org.json.JSONException;
import org.json.JSONObject;

class FriendDetailsCallback extends RequestCallBack<String> {

	final MyFriendDetailsActivity activity;

	FriendDetailsCallback(MyFriendDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.dialog.dismissLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		activity.dialog.dismissLoading();
		Log.i("posiyion", arg0.result);
		JSONObject obj;
		try {
			obj = new JSONObject(arg0.result);
			obj = obj.getJSONObject("data");
			activity.headImageUrl = obj.getString("image_url");
			activity.qrCodeUrl = obj.getString("qr_code_url");
			activity.mediaId = obj.getString("");
			
			activity.titleView.setText(obj.getString("media_name"));
			activity.imageLoader.display(activity.headImage,
					activity.headImageUrl);
			activity.imageLoader.display(activity.qrCodeImage,
					activity.qrCodeUrl);
			LevelImageHelper.setLevelImage(activity,Integer.parseInt(obj.getString("level")),activity.levelImage);
			
			String genderText = obj.getString("gender");
			// A JSON null comes back from getString as the text "null", so that text is treated
			// like an empty value.
			if(!TextUtils.isEmpty(genderText) && !genderText.equals("null") && genderText != null){
				activity.genderItem.setOperatorText(DictCache
						.codeToGender(genderText));
			}else{
				activity.genderItem.setOperatorText("");
			}
			String areaText = obj.getString("region");
			// A non-numeric region makes parseInt throw NumberFormatException, which the
			// JSONException catch below does not cover.
			if(!TextUtils.isEmpty(areaText) && !areaText.equals("null") && areaText != null){
				activity.areaItem
						.setOperatorText(DictCache.getAreaName(Integer
								.parseInt(areaText)));
			}else{
				activity.areaItem
				.setOperatorText("");
			}
			// isNull covers both a missing key and JSON null, so trade and label then fall back to
			// empty and add no views.
			String industryText = !obj.isNull("trade") ? obj.getString("trade") : "";
			if(!TextUtils.isEmpty(industryText)){
				DictCache.addIndustryViewsSpaced(industryText , activity , activity.industryContainer);
			}
			
			String tagText = !obj.isNull("label") ? obj.getString("label") : "";
			if(!TextUtils.isEmpty(tagText)){
				DictCache.addTagViewsSpaced(tagText,activity,activity.tagContainer);
			}
			String descText = obj.getString("brief");
			if(!TextUtils.isEmpty(descText) && !descText.equals("null") && descText != null){
				activity.descText.setText(descText);
			}else{
				activity.descText.setText("还没有添加简介");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
