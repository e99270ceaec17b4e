/*
 * Acts on the logout dialog's answer and reaches SettingActivity through the LogoutClickListener
 * it was built with. Confirm clears the saved token and user, the stored login name, password and
 * token prefs, and the push alias. It then closes the activity.
 */
package com.syvonix.onemedia.personalcenter;

import android.app.Activity;
import android.content.Intent;

import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.common.view.ConfirmCancelListener;
import com.syvonix.onemedia.utils.ToastUtil;

class LogoutConfirmListener implements ConfirmCancelListener {
    final LogoutClickListener clickListener;

    LogoutConfirmListener(LogoutClickListener logoutclicklistener) {
        clickListener = logoutclicklistener;
    }

    /**
     * Cancel leaves every saved login value untouched.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        MainApplication.getInstance().saveToken(null);
        MainApplication.getInstance().saveUser(null);
        // Each login key is written with a null value rather than removed.
        clickListener.activity.prefs.putString2("login_username", null);
        clickListener.activity.prefs.putString2("login_pwd", null);
        clickListener.activity.prefs.putString2("token", null);
        MainApplication.getInstance().clearJPushAlias();
        ToastUtil.showToast(clickListener.activity, "\u9000\u51fa\u767b\u5f55\u6210\u529f");
        // The caller gets TAG 5, and edit_success is saved before finish.
        clickListener.activity.setResult(Activity.RESULT_OK, (new Intent()).putExtra("TAG", 5));
        clickListener.activity.prefs.putInt2("edit_success", 1);
        clickListener.activity.finish();
    }
}
