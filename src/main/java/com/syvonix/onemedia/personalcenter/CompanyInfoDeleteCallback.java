/*
 * Reports the outcome of deleting a company and, after a confirmed delete, refreshes the list
 * through the management activity's initView. Neither path touches the loading dialog.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class CompanyInfoDeleteCallback extends RequestCallBack<String>{

    final CompanyInformationManagementActivity activity;

    CompanyInfoDeleteCallback(CompanyInformationManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A network failure gives a fixed toast and leaves the list unchanged.
        ToastUtil.showToast(activity, "删除失败");
    }

    /**
     * Only a response that passes checkResult counts as deleted and reloads the list; a refusal
     * shows the server's message.
     */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        try {
            JsonHandler.checkResult(responseInfo.result);
            ToastUtil.showToast(activity, "删除成功");
            activity.initView();
        } catch (JSONException e) {
            // A body that is not valid JSON gets the fixed failure toast instead of a server
            // message.
            ToastUtil.showToast(activity, "删除失败");
            e.printStackTrace();
        } catch (JsonHandlerException e) {
            ToastUtil.showToast(activity, e.getMessage());
        }
    }
}
