/*
 * Handles the server reply to the delete request sent by MyPublishFragment.deleteSpread. On both
 * success and failure it first hides the loading dialog that deleteSpread opened. It then shows a
 * toast: a success text, the server's msg field, the JSON parse error or a network hint.
 */
package com.syvonix.onemedia.personalcenter;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除发布单子的回调
 *
 */
class DeleteCallBack extends RequestCallBack<String> {
	final MyPublishFragment fragment;

	DeleteCallBack(MyPublishFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		fragment.dialog.dismissLoading();
		Log.i("position", response.result);
		try {
			JSONObject jsonObject = new JSONObject(response.result);
			// Only the code string "12000" counts as success; any other code shows the
			// server-supplied msg. The list is not changed here, because DeleteConfirmListener has
			// already removed the row.
			if (jsonObject.getString("code").equals("12000")) {
				ToastUtil.showToast(fragment.getActivity(), "删除成功");
			} else {
				ToastUtil.showToast(fragment.getActivity(), jsonObject.getString("msg"));
			}
		} catch (JSONException e) {
			ToastUtil.showToast(fragment.getActivity(), e.getMessage());
			e.printStackTrace();
		}
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		fragment.dialog.dismissLoading();
		ToastUtil.showToast(fragment.getActivity(), "请检查网络");
	}
}
