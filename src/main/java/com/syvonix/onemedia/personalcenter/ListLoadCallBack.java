/*
 * Receives one page of the published list and merges it into MyPublishFragment.publishList.
 * requestType is loadPage's refreshFlag: 0 or 1 replace the list, and 2 appends to it. On success
 * it posts message 290 to redraw. On any failure it posts 288 to stop the refresh indicator, and
 * for a load-more it undoes the pageNumber++ done in loadPage, so the same page is requested next
 * time.
 */
package com.syvonix.onemedia.personalcenter;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.MyFaBuBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ListLoadCallBack extends RequestCallBack<String> {
	final MyPublishFragment fragment;
	private final int requestType;

	ListLoadCallBack(MyPublishFragment fragment, int requestType) {
		this.fragment = fragment;
		this.requestType = requestType;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		fragment.dialog.dismissLoading();
		ToastUtil.showToast(fragment.getActivity(), "网络请求失败");
		fragment.handler.sendEmptyMessage(288);
		if (requestType == 2)
			fragment.pageNumber--;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.i("position", responseInfo.result);
		fragment.dialog.dismissLoading();
		try {
			JSONObject jsonObject = JsonHandler.parseDataObject(responseInfo.result);
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			List<MyFaBuBean> tempList = JsonHandler.fromJsonList(
					jsonArray.toString(), MyFaBuBean[].class);
			// The clear runs only after parsing has succeeded, so a refresh that fails to parse
			// keeps the old rows.
			if (requestType != 2) {
				fragment.publishList.clear();
			}
			// A full page means more may follow: with pageSize 20, a page of 20 items sets hasMore
			// to true and a page of 13 sets it to false. An exactly full last page therefore costs
			// one more request, which returns zero items and clears hasMore.
			fragment.hasMore = (tempList.size() == fragment.pageSize);
			fragment.publishList.addAll(tempList);
			// 通知 ListView data 有更新 需要重新绘制
			fragment.handler.sendEmptyMessage(290);
		} catch (JSONException e) {
			ToastUtil.showToast(fragment.getActivity(), "json数据处理异常");
			fragment.handler.sendEmptyMessage(288);
			e.printStackTrace();
			if (requestType == 2)
				fragment.pageNumber--;
		} catch (JsonHandlerException e1) {
			ToastUtil.showToast(fragment.getActivity(), e1.getMessage());
			fragment.handler.sendEmptyMessage(288);
			e1.printStackTrace();
			if (requestType == 2)
				fragment.pageNumber--;
		}
	}

}
