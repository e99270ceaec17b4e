/*
 * Handles the version reply. A failed request, or a server code not above the installed one, sends
 * an empty message with messageWhat. A higher code opens a dialog instead, and
 * UpdateDialogListener sends the answer.
 */
package com.syvonix.onemedia.update;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class VersionResponseCallback extends RequestCallBack<String> {
    final VersionChecker checker;

    VersionResponseCallback(VersionChecker checker){
        this.checker = checker;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        checker.handler.sendEmptyMessage(checker.messageWhat);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String xml = responseInfo.result;
        final VersionInfo versionInfo = checker.parseVersionXml(xml);
        LogUtils.e(versionInfo.toString());
        // Example: server 12 against installed 11 shows the dialog; 11 against 11 sends the empty
        // message.
        if (versionInfo.getVersionCode() > checker.getVersionCode(checker.context)) {
            checker.dialog.showNormalDialog("版本更新", "有更高版本，是否更新?", new UpdateDialogListener(this,versionInfo), false);
        } else {
            checker.handler.sendEmptyMessage(checker.messageWhat);
        }
    }
}
