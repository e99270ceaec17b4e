/*
 * Loads one page of the fragment's public media list. JsonHandler.parseDataObject unwraps the
 * reply, the list array becomes MyMediaBean objects appended to allPublicMedia, and a loaded
 * message tagged public tells the handler to draw them. Failures post the failure message and roll
 * back publicPageNumber, which this class keeps separately from pageNumber.
 */
package com.syvonix.onemedia.personalcenter;

import android.os.Message;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.MyMediaBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.LogUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PublicMediaLoadCallback extends RequestCallBack<String>{

	final SelfMediaListFragment owner;
	PublicMediaLoadCallback(SelfMediaListFragment mediaListFragment){
		this.owner = mediaListFragment;
	}
	@Override
	public void onFailure(HttpException error, String msg) {

		LogUtils2.debug("");
		owner.dialog.dismissLoading();
		owner.handler.sendEmptyMessage(288);
		// publicPageNumber drops by one but not below 1, so after a failure at page 2 it reads 1
		// again.
		if (owner.publicPageNumber > 1)
			owner.publicPageNumber--;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtils2.debug("wsetPublic--->" + responseInfo.result);
		// The loading dialog is dismissed before parsing, so neither catch block needs to dismiss
		// it.
		owner.dialog.dismissLoading();
		try {
			JSONObject data = JsonHandler.parseDataObject(responseInfo.result);
			JSONArray jsonArray = data.getJSONArray("list");
			LogUtils2.debug("jsonarray-->" + jsonArray.toString());
			owner.publicMediaList = JsonHandler.fromJsonList(jsonArray.toString(), MyMediaBean[].class);
			owner.allPublicMedia.addAll(owner.publicMediaList);
			LogUtils2.debug("beans(" + owner.allPublicMedia.size());
			for (MyMediaBean mediaBean : owner.allPublicMedia) {
				LogUtils2.debug(mediaBean.getMedia_name() + "");
			}
			Message msg = new Message();
			msg.what = 290;
			msg.obj = "public";
			owner.handler.sendMessage(msg);
			
		} catch (JSONException e) {
			e.printStackTrace();
			owner.handler.sendEmptyMessage(288);
			if (owner.publicPageNumber > 1)
				owner.publicPageNumber--;
		} catch (JsonHandlerException e) {
			e.printStackTrace();

			owner.handler.sendEmptyMessage(288);
			if (owner.publicPageNumber > 1)
				owner.publicPageNumber--;
		}
	}
	
}
