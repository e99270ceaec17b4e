/*
 * Handles the reply to an add-person HTTP request sent by AddPersonActivity. Both outcomes first
 * close the activity's loading dialog. On success it checks the JSON reply, stores the name typed
 * in the activity as the app-wide real name, and closes the activity with a result. On failure it
 * only shows a toast.
 */
package com.syvonix.onemedia.personalcenter;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class AddPersonCallback extends RequestCallBack<String> {
	final AddPersonActivity activity;

	AddPersonCallback(AddPersonActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		activity.dialog.dismissLoading();
		ToastUtil.showToast(activity.getApplicationContext(), "网络请求失败");
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		// Progress is only logged here, and the base class still receives it.
		LogUtils.e("total-->" + total + "   current-->" + current
				+ "  isUploading-->" + isUploading);
		super.onLoading(total, current, isUploading);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.dialog.dismissLoading();
		LogUtils.e("success-->" + responseInfo.result);
		String result = responseInfo.result;
		try {
			// checkResult throws when the reply is not accepted, so the name is stored and the
			// activity closed only for an accepted reply.
			JsonHandler.checkResult(result);
			MainApplication.getInstance().setRealName(
					activity.nameEdit.getText().toString().trim());

			ToastUtil.showToast(activity.getApplicationContext(), "添加成功");
			// The calling screen receives RESULT_OK with the isUpdate extra set to true.
			activity.setResult(Activity.RESULT_OK, new Intent().putExtra("isUpdate", true));
			activity.finish();
		} catch (JSONException e1) {
			ToastUtil.showToast(activity.getApplicationContext(), "json数据处理异常");
			e1.printStackTrace();
		} catch (Exception e) {
			ToastUtil.showToast(activity.getApplicationContext(),
					e.getMessage());
		}

	}
}
