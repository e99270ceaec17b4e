/*
 * Handles the logout click in SettingActivity by showing a confirm/cancel dialog. The dialog's
 * confirm runs a LogoutConfirmListener, which reaches the activity through this listener.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

class LogoutClickListener implements View.OnClickListener {
    final SettingActivity activity;

    LogoutClickListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    public void onClick(View view) {
        activity.dialog.showPromotionDialogHidden("\u60a8\u786e\u5b9a\u8981\u9000\u51fa\u767b\u5f55", "\u53d6\u6d88", "\u786e\u5b9a", new LogoutConfirmListener(this));
    }
}
