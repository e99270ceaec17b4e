/*
 * Handles the reply to a level promotion request. A reply that passes JsonHandler.checkResult
 * shows a toast saying the level was raised and finishes PromoteLevelActivity. A transport failure
 * or rejected reply changes nothing on screen.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class PromoteLevelCallback extends RequestCallBack<String>{

	final PromoteLevelActivity owner;
	PromoteLevelCallback(PromoteLevelActivity target){
		this.owner = target;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			JsonHandler.checkResult(responseInfo.result);
			ToastUtil.showToast(owner.getApplicationContext(), "等级提升成功");
			owner.finish();
		} catch (JSONException e) {
			// Parse and result errors only print a stack trace.
			e.printStackTrace();
		} catch (JsonHandlerException e) {
			e.printStackTrace();			 
		}
	}
	
}
