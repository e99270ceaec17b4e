/*
 * Parses a paged media-publication list response for the friend-circle fragment and merges the
 * page into that fragment's list. Mode 1 replaces the list, and any other mode appends to it.
 * Every path dismisses the loading dialog first, then posts 290 to the owner's handler for new
 * data or 288 for a failure.
 */
package com.syvonix.onemedia.fragment;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.MediaPubBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NoticeListCallback extends RequestCallBack<String> {
	private final int mode;
	
	NoticeListCallback(FriendCircleFragment owner,int mode) {
		this.owner = owner;
		this.mode = mode;
	}

	final FriendCircleFragment owner;

	@Override
	public void onFailure(HttpException error, String msg) {
		owner.dialog.dismissLoading();
		owner.handler.sendEmptyMessage(288);
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		owner.dialog.dismissLoading();
		Log.i("position", info.result);
		// The list is cleared before parsing, so a refresh whose response fails to parse leaves
		// the list empty.
		if(mode == 1){
			owner.mediaList.clear();
		}
		try {
			JSONObject obj = JsonHandler.parseDataObject(info.result);
			JSONArray array = obj.getJSONArray("list");
			owner.pageItems = JsonHandler.fromJsonList(array.toString(), MediaPubBean[].class);
			// A full page means more may follow: with pageSize 20, a page of 20 items sets hasMore
			// to true, and a page of 13 sets it to false.
			owner.hasMore = owner.pageItems.size() >= owner.pageSize ;
			
			owner.mediaList.addAll(owner.pageItems);
			owner.handler.sendEmptyMessage(290);

		} catch (JSONException e) {
			// Redraws the list so that, after a mode 1 clear, it shows as empty.
			owner.adapter.notifyDataSetChanged();
			owner.handler.sendEmptyMessage(288);
			e.printStackTrace();
		} catch (JsonHandlerException e) {
			owner.adapter.notifyDataSetChanged();
			owner.handler.sendEmptyMessage(288);
			e.printStackTrace();
		}
	}

}
