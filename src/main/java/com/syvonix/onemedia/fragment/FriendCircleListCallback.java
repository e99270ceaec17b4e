/*
 * Handles the response to one list request started by FriendCircleFragment.loadPage. It hides the
 * loading dialog, merges the parsed page into mediaList and tells the fragment's handler to
 * refresh. On any failure it posts 288 and, for a load-more, steps pageNumber back so the next
 * pull asks for the same page again.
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

class FriendCircleListCallback extends RequestCallBack<String>{

	final FriendCircleFragment fragment;
	private final int loadType;

	FriendCircleListCallback(FriendCircleFragment fragment,int loadType) {
		this.fragment = fragment;
		this.loadType = loadType;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		fragment.dialog.dismissLoading();
		fragment.handler.sendEmptyMessage(288);
		if (loadType == 2) {
			fragment.pageNumber--;
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
	    fragment.dialog.dismissLoading();
		Log.i("position",info.result);
		// A reload empties the list before parsing, so a failed reload leaves it empty; the catch
		// blocks notify the adapter for that reason.
		if (loadType == 1) {
			fragment.mediaList.clear();
		}
		try {
			JSONObject jsonObject = JsonHandler.parseDataObject(info.result);
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			fragment.pageItems = JsonHandler.fromJsonList(
					jsonArray.toString(), MediaPubBean[].class);
			// A short page marks the end. With pageSize 20, a page of 12 items sets hasMore false,
			// while exactly 20 items keeps it true even if nothing follows.
			if (fragment.pageItems.size() < fragment.pageSize) {
				fragment.hasMore = false;
			} else {
				fragment.hasMore = true;
			}
			fragment.mediaList.addAll(fragment.pageItems);
			fragment.handler.sendEmptyMessage(290);
		} catch (JSONException e) {
			fragment.adapter.notifyDataSetChanged();
			fragment.handler.sendEmptyMessage(288);
			e.printStackTrace();
			if (loadType == 2) {
				fragment.pageNumber--;
			}
		} catch (JsonHandlerException e) {
			fragment.adapter.notifyDataSetChanged();
			fragment.handler.sendEmptyMessage(288);
			e.printStackTrace();
			if (loadType == 2) {
				fragment.pageNumber--;
			}
		}
	}

}
