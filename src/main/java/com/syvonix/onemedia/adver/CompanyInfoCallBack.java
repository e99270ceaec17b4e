/*
 * Fills the company name on the first release step from a company-list response. The first entry
 * of the "data" array supplies the shown name and the company id stored on the application's
 * shared publish object; an empty list only sets a hint asking the user to pick a company. Network
 * failures and unparsable JSON show the same fetch-failed toast.
 */
package com.syvonix.onemedia.adver;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.beans.CompanyInfomationBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class CompanyInfoCallBack extends RequestCallBack<String>{

	final PersonalReleaseOneActivity activity;
	CompanyInfoCallBack(PersonalReleaseOneActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(HttpException arg0, String arg1) {
		ToastUtil.showToast(activity.getApplicationContext(), "获取公司信息失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		LogUtils2.debug("公司信息："+arg0.result);
		try {
			JSONObject root = new JSONObject(arg0.result);
			List<CompanyInfomationBean> companyBeans = JsonHandler.fromJsonList(root.getJSONArray("data").toString(), CompanyInfomationBean[].class);
			if(companyBeans.size()==0){
				activity.nameText.setHint("请选择公司");
			}else{
				// Only index 0 is used; any further companies in the response are ignored, and the
				// id is set on the shared object only in this branch.
				activity.nameText.setText(companyBeans.get(0).getCompany_name());
				MainApplication.getInstance().getPublishAddSpread().setCompany_id(companyBeans.get(0).getCompany_id());
			}
		} catch (JSONException e) {
			ToastUtil.showToast(activity.getApplicationContext(), "获取公司信息失败");
			e.printStackTrace();
		}
		
	}

}
