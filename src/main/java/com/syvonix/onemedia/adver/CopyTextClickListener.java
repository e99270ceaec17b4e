/*
 * On click, copies the trimmed text of the activity's content view to the system clipboard and
 * confirms with a long toast.
 */
package com.syvonix.onemedia.adver;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.syvonix.onemedia.utils.ToastUtil;

class CopyTextClickListener implements View.OnClickListener {
    final AdvRecevingActivity activity;

    CopyTextClickListener(AdvRecevingActivity advRecevingActivity) {
        this.activity = advRecevingActivity;
    }
    @Override
    public void onClick(View v) {//复制文本到剪切板
        ClipboardManager clipboardManager= (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current clipboard content; leading and trailing spaces are dropped first.
        clipboardManager.setText(activity.contentText.getText().toString().trim());
        ToastUtil.showLongToast(activity,"已复制到剪切板");
    }
}
