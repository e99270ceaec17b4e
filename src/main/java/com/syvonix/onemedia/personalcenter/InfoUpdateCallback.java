/*
 * After a successful info update, stores the new real name in MainApplication and sets the
 * activity's result to RESULT_OK with isUpdate=true and the name. It does not finish the activity,
 * and failures are ignored.
 */
package com.syvonix.onemedia.personalcenter;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.MainApplication;

class InfoUpdateCallback extends RequestCallBack<String> {

	final MyInfoMationActivity activity;

	private final String name;

	InfoUpdateCallback(MyInfoMationActivity activity, String name) {
		this.activity = activity;
		this.name = name;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		MainApplication.getInstance().setRealName(
				name);
		activity.setResult(Activity.RESULT_OK,
				new Intent().putExtra("isUpdate", true)
						.putExtra("name", name));
	}

}
