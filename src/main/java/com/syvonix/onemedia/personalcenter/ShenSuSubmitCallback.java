/*
 * Handles the reply to submitting an appeal, always dismissing the loading dialog first. A reply
 * that passes JsonHandler.checkResult shows a toast saying the appeal was submitted and asking the
 * user to wait, returns RESULT_OK and finishes. Transport, parse or result errors are shown as
 * toasts and the activity stays open.
 */
package com.syvonix.onemedia.personalcenter;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class ShenSuSubmitCallback extends RequestCallBack<String>{

	final MyShenSuDetailActivity owner;
	ShenSuSubmitCallback(MyShenSuDetailActivity shenSuDetailActivity){
		owner = shenSuDetailActivity;
	}
	@Override
	public void onFailure(HttpException original, String errorMsg) {
		owner.dialog.dismissLoading();
		ToastUtil.showToast(owner.getApplicationContext(), errorMsg);
	}
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		owner.dialog.dismissLoading();
		try {
			String result = responseInfo.result;
			JsonHandler.checkResult(result);
			ToastUtil.showToast(owner.getApplicationContext(), "申诉提交成功，请耐心等待");
			Intent intent = new Intent();
			// The result is set before finish so that it reaches the calling activity; the intent
			// carries no extras.
			owner.setResult(Activity.RESULT_OK, intent);
			owner.finish();
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.showToast(owner.getApplicationContext(), e.toString());
		} catch (JsonHandlerException e) {
			e.printStackTrace();
			ToastUtil.showToast(owner.getApplicationContext(), e.toString());
		}	
	}
	
	
}
