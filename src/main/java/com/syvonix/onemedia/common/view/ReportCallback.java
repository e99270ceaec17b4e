/*
 * Handles the HTTP result of a report request from ReportDialog. A failure shows a network-check
 * toast; a success shows a thank-you toast and logs the response body. Neither path changes any
 * dialog state.
 */
package com.syvonix.onemedia.common.view;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.utils.ToastUtil;

class ReportCallback extends RequestCallBack<String> {

    final ReportDialog owner;

    ReportCallback(ReportDialog reportDialog) {
        super();
        this.owner = reportDialog;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        ToastUtil.showToast(owner.context, "请检查网络");
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        // The toast text is fixed whatever the server returns; the body is only logged under the
        // tag "position".
        ToastUtil.showToast(owner.context, "感谢您的举报,我们将尽快处理");
        Log.i("position", arg0.result);
    }

}
