package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.ToastUtil;

class CompanyInfoDeleteCallback extends RequestCallBack<String>{

    final CompanyInformationManagementActivity activity;

    CompanyInfoDeleteCallback(CompanyInformationManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtil.showToast(activity, "删除失败");
    }

    /**
     * Any response that reaches onSuccess counts as deleted. The body is not checked before the
     * toast and initView.
     */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ToastUtil.showToast(activity, "删除成功");
        activity.initView();
    }
}
