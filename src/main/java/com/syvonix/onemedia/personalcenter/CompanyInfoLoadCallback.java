/*
 * Builds the company management list from the server response. Each entry of the data array
 * becomes a CompanyInfomationBean appended to the activity's companyList. A new CompanyInfoAdapter
 * is then bound with this callback's delete and row-click listeners, which reach the activity
 * through this callback and read the shared companyList by position.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.adapter.CompanyInfoAdapter;
import com.syvonix.onemedia.beans.CompanyInfomationBean;
import com.syvonix.onemedia.utils.LogUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CompanyInfoLoadCallback extends RequestCallBack<String>{

    final CompanyInformationManagementActivity activity;

    CompanyInfoLoadCallback(CompanyInformationManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.dialog.dismissLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.dialog.dismissLoading();
        LogUtils2.debug("查询出来以后" + responseInfo.result);
        try {
            JSONArray dataArray = new JSONObject(responseInfo.result).getJSONArray("data");
            // Beans are appended to companyList rather than replacing it, so loading again without
            // clearing it first shows every company twice. A missing key in any entry throws and
            // ends the loop, leaving the earlier entries in the list but no adapter bound.
            for (int i = 0; i < dataArray.length(); i++) {
                CompanyInfomationBean companyinfo = new CompanyInfomationBean();
                companyinfo.setCompany_id(dataArray.getJSONObject(i).getString("company_id"));
                companyinfo.setCompany_name(dataArray.getJSONObject(i).getString("company_name"));
                companyinfo.setId_card_image_url(dataArray.getJSONObject(i).getString("id_card_image_url"));
                companyinfo.setAudit_type(dataArray.getJSONObject(i).getString("audit_type"));
                activity.companyList.add(companyinfo);
            }
            // The adapter is created only after the loop finishes, so the list view never shows a
            // half-filled list.
            activity.companyAdapter = new CompanyInfoAdapter(activity);
            activity.companyAdapter.setItems(activity.companyList);
            activity.companyAdapter.setDeleteListener(new CompanyInfoAdapterListener(CompanyInfoLoadCallback.this));
            activity.companyListView.setAdapter(activity.companyAdapter);
            // The click listener is set together with the adapter, so rows cannot be tapped before
            // companyList is filled.
            activity.companyListView.setOnItemClickListener(new CompanyInfoItemClickListener(CompanyInfoLoadCallback.this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
