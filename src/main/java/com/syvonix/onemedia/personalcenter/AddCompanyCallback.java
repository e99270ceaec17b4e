/*
 * Handles the server reply to a company submission from AddCompanyActivity. Every outcome first
 * dismisses the activity's loading dialog. A reply that passes JsonHandler.checkResult closes the
 * activity with RESULT_OK and an isUpdate extra of true. Any failure keeps the activity open and
 * shows a toast.
 */
package com.syvonix.onemedia.personalcenter;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class AddCompanyCallback extends RequestCallBack<String>{

	final AddCompanyActivity owner;
	AddCompanyCallback(AddCompanyActivity target){
		owner = target;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		owner.dialog.dismissLoading();
		ToastUtil.showToast(owner.getApplicationContext(), "");
	}
	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		LogUtils.e("total-->" + total + "   current-->" + current + "  isUploading-->" + isUploading);
		
		super.onLoading(total, current, isUploading);
	}
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		owner.dialog.dismissLoading();
		LogUtils.e("success-->" + responseInfo.result);
		try {
			JsonHandler.checkResult(responseInfo.result);
			ToastUtil.showToast(owner.getApplicationContext(), "");
			// setResult must run before finish so that the caller's onActivityResult receives
			// RESULT_OK and the isUpdate flag.
			owner.setResult(Activity.RESULT_OK, new Intent().putExtra("isUpdate", true));
			owner.finish();
		} catch (JSONException e) {
			ToastUtil.showToast(owner.getApplicationContext(), "");
			e.printStackTrace();
		}
		catch (Exception e) {
			ToastUtil.showToast(owner.getApplicationContext(), e.getMessage());			 
		}
	}
	
}
