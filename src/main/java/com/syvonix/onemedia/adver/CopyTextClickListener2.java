/*
 * On click, copies the trimmed text of the activity's image-text link view to the clipboard, then
 * confirms with a short toast.
 */
package com.syvonix.onemedia.adver;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.syvonix.onemedia.utils.ToastUtil;

class CopyTextClickListener2 implements View.OnClickListener {
    final KuhuActivity activity;

    CopyTextClickListener2(KuhuActivity kuhuActivity) {
        this.activity = kuhuActivity;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever the link view shows, which is an empty string if no link was ever set.
        clipboardManager.setText(activity.tuwenLinkText.getText().toString().trim());
        ToastUtil.showToast(activity, "已复制到剪切板");
    }
}
