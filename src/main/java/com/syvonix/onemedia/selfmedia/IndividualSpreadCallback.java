/*
 * Receives one page of the media page's promotion list and merges it into the activity's advList:
 * loadType 1 replaces the list, and 2 appends to it. Every outcome dismisses the loading dialog
 * and posts to the activity's handler, 290 after a merge and 288 on any failure.
 */
package com.syvonix.onemedia.selfmedia;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.AdverBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

/**
 * 媒体主页推广列表回调：成功发 290，失败发 288；加载下一页失败时页码退回
 */
class IndividualSpreadCallback extends RequestCallBack<String> {

	final InvidividualActiviy activity;
	private final int loadType;

	IndividualSpreadCallback(InvidividualActiviy activity, int loadType) {
		this.activity = activity;
		this.loadType = loadType;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.dialog.dismissLoading();
		ToastUtil.showToast(activity.getApplicationContext(), "网络请求失败");
		// A failed next-page load undoes the increment made by loadSpreads, so the next pull up
		// asks for the same page again; e.g. a failed page 3 sets pageNumber back to 2.
		if (loadType == 2)
			activity.pageNumber = activity.pageNumber - 1;
		activity.handler.sendEmptyMessage(288);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.dialog.dismissLoading();
		try {
			JSONArray array = JsonHandler.parseDataObject(responseInfo.result).getJSONArray("list");
			List<AdverBean> page = JsonHandler.fromJsonList(array.toString(), AdverBean[].class);
			// The list is cleared only after parsing has succeeded, so a bad response leaves the
			// old rows in place.
			if (loadType == 1)
				activity.advList.clear();
			activity.advList.addAll(page);
			activity.handler.sendEmptyMessage(290);
		} catch (JSONException e) {
			e.printStackTrace();
			if (loadType == 2)
				activity.pageNumber = activity.pageNumber - 1;
			activity.handler.sendEmptyMessage(288);
		} catch (JsonHandlerException e) {
			e.printStackTrace();
			if (loadType == 2)
				activity.pageNumber = activity.pageNumber - 1;
			activity.handler.sendEmptyMessage(288);
		}
	}
}
