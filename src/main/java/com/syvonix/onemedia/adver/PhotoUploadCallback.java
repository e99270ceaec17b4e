/*
 * Handles the response to one image upload started by PhotoUploadTask. Each success appends the
 * first returned URL plus a comma to the activity's shared uploadedUrls. Once the split count
 * equals the expected image count, it posts the joined string to the activity's handler with what
 * 1 or 2, chosen by uploadType. A network failure shows a toast and dismisses the loading dialog;
 * a parse failure only dismisses it.
 */
package com.syvonix.onemedia.adver;

import android.os.Message;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;

class PhotoUploadCallback extends RequestCallBack<String> {

	final PhotoUploadTask uploadTask;
	/**
	 * Number of images the task is sending; compared with the URL count to recognise the last
	 * response.
	 */
	private final int imageCount;
	private final int uploadType;
	PhotoUploadCallback(PhotoUploadTask uploadTask, int size, int uploadType) {
		this.uploadTask = uploadTask;
		this.imageCount = size;
		this.uploadType = uploadType;
	}
	
	@Override
	public void onFailure(HttpException e, String msg) {
		ToastUtil.showToast(uploadTask.activity.getApplicationContext(), "上传失败检查网络");
		uploadTask.activity.dialog.dismissLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		LogUtils.d("成功的获取到了地址："+arg0.result);
		try{
			String data = JsonHandler.parseDataString(arg0.result);
			JSONArray array = new JSONArray(data);
			String url = array.getString(0);
			// uploadedUrls must start empty. After two of three uploads it reads "a,b,", split gives
			// two entries, and the third response makes three and triggers the send.
			uploadTask.activity.uploadedUrls = uploadTask.activity.uploadedUrls+url+",";
			// String.split drops the trailing empty piece, so "a,b," counts as two entries, not
			// three.
			String[] urlStrings = uploadTask.activity.uploadedUrls.split(",");
			LogUtils.v("Url地址:"+uploadTask.activity.uploadedUrls);
			// all images uploaded: hand the joined URLs to the handler
			if(urlStrings.length==imageCount){
				LogUtils.e("最终的Url地址:"+uploadTask.activity.uploadedUrls);
				Message m = new Message();
				// uploadType 1 sends what 1 and any other value sends what 2; both messages carry
				// the string with its trailing comma.
				if(uploadType==1){
					m.what = 1;
					m.obj = uploadTask.activity.uploadedUrls;
					uploadTask.activity.handler.sendMessage(m);
				}else{
					m.what = 2;
					m.obj = uploadTask.activity.uploadedUrls;
					uploadTask.activity.handler.sendMessage(m);
				}				
				
			}
		}catch (JSONException e){
			uploadTask.activity.dialog.dismissLoading();
			e.printStackTrace();
		}
		catch (JsonHandlerException e) {
			uploadTask.activity.dialog.dismissLoading();
			e.printStackTrace();
		}
		
		
		
	}

}
