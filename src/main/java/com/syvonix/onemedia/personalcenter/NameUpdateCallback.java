/*
 * Completes the profile save. On success it dismisses the loading dialog, shows a toast, returns
 * RESULT_OK with the current avatarUrl and the new name, and finishes the activity. On failure it
 * only dismisses the dialog, so the screen stays open for another try.
 */
package com.syvonix.onemedia.personalcenter;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.ToastUtil;

class NameUpdateCallback extends RequestCallBack<String> {

	final MyInfoMationActivity activity;

	private final String name;

	NameUpdateCallback(MyInfoMationActivity activity, String name) {
		this.activity = activity;
		this.name = name;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.dialog.dismissLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		activity.dialog.dismissLoading();
       ToastUtil.showToast(activity, "");
       Intent intent = new Intent();
       intent.putExtra("url", activity.avatarUrl);
       intent.putExtra("name", name);
       activity.setResult(Activity.RESULT_OK,intent);
       activity.finish();
	}

}
