/*
 * A request callback that shows the failure message as a toast on error and only logs the raw
 * response body on success; it changes no fragment state.
 */
package com.syvonix.onemedia.fragment;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.ToastUtil;

class BannerErrorCallback extends RequestCallBack<String>{

	final HomeFragment fragment;
	
	BannerErrorCallback(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtil.showToast(fragment.getActivity(), msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		Log.i("position",info.result);

	}

}
