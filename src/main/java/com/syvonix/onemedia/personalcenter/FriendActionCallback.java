/*
 * Callback for a request from the friend details screen whose success needs no handling; only a
 * failure is surfaced, as a toast on that screen.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.ToastUtil;

class FriendActionCallback extends RequestCallBack<String> {

	final MyFriendDetailsActivity activity;

	FriendActionCallback(MyFriendDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		ToastUtil.showToast(activity, "");
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
	}

}
