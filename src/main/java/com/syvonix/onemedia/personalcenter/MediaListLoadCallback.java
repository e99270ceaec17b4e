/*
 * Handles one page of the fragment's media list. It parses data.list into MyMediaBean objects,
 * appends them to the shared mediaList and posts the loaded message to the fragment's handler. On
 * a transport failure or malformed reply it posts the failure message and rolls the page counter
 * back.
 */
package com.syvonix.onemedia.personalcenter;

import android.os.Message;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.MyMediaBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.LogUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MediaListLoadCallback extends RequestCallBack<String>{

	final SelfMediaListFragment owner;
	MediaListLoadCallback(SelfMediaListFragment mediaListFragment){
		this.owner = mediaListFragment;
	}
	@Override
	public void onFailure(HttpException error, String msg) {

		LogUtils2.debug("");
		owner.dialog.dismissLoading();
		owner.handler.sendEmptyMessage(288);
		// Steps pageNumber back by one but never below 1: a failed load at page 3 leaves 2, while
		// page 1 stays 1.
		if (owner.pageNumber > 1)
			owner.pageNumber--;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		owner.dialog.dismissLoading();
		LogUtils2.debug("" + responseInfo.result);
		
		try {
			
			JSONObject data = new JSONObject(responseInfo.result);
			JSONObject object = data.getJSONObject("data");
			JSONArray jsonArray = object.getJSONArray("list");
			LogUtils2.debug("jsonarray-->" + jsonArray.toString());
			owner.wechatMediaList = JsonHandler.fromJsonList(jsonArray.toString(), MyMediaBean[].class);

			for (MyMediaBean mediaBean : owner.mediaList) {
				LogUtils2.debug(mediaBean.getMedia_name() + "");
			}
			// Rows are appended before the message is sent, so the handler finds the new page
			// already in mediaList.
			owner.mediaList.addAll(owner.wechatMediaList);
			Message msg = new Message();
			msg.what = 290;
			msg.obj = "";
			owner.handler.sendMessage(msg);
			
			
		} catch (JSONException e) {
			owner.dialog.dismissLoading();
			e.printStackTrace();
			LogUtils2.debug("");
			owner.handler.sendEmptyMessage(288);
			if (owner.pageNumber > 1)
				owner.pageNumber--;
		}
	}
	
}
