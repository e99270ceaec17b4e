/*
 * Turns the update dialog's answer into one message for the checker's handler, tagged with
 * messageWhat. Choosing to update shows the download URL in a long toast and sends it as obj.
 * Cancelling sends an empty string instead, so the receiver can tell the two answers apart.
 */
package com.syvonix.onemedia.update;

import android.os.Message;

import com.syvonix.onemedia.common.view.SelectionCallback;
import com.syvonix.onemedia.utils.ToastUtil;

class UpdateDialogListener implements SelectionCallback {
    private final VersionInfo info;
    final VersionResponseCallback callback;

    UpdateDialogListener(VersionResponseCallback callback,VersionInfo info){
        this.callback = callback;
        this.info = info;
    }

    @Override
    public void onSelected(Object o) {
        Message msg = Message.obtain();
        msg.obj = info.getDownloadUrl();
        ToastUtil.showLongToast(callback.checker.context, info.getDownloadUrl());
        msg.what = callback.checker.messageWhat;
        callback.checker.handler.sendMessage(msg);
    }

    @Override
    public void onCancelled(Object o) {
        Message msg = Message.obtain();
        msg.obj = "";
        msg.what = callback.checker.messageWhat;
        callback.checker.handler.sendMessage(msg);
    }
}
