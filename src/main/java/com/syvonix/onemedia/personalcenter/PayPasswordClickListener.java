/*
 * Checks the two pay-password fields of SettingPayPasswordActivity before submitting them. The
 * checks run in this order and stop at the first failure with a toast: new password empty, new
 * password shorter than 6, confirmation empty, confirmation shorter than 6, and the two differing.
 * Only when every check passes is submitPayPassword called.
 */
package com.syvonix.onemedia.personalcenter;

import android.text.TextUtils;
import android.view.View;

import com.syvonix.onemedia.utils.ToastUtil;

class PayPasswordClickListener implements View.OnClickListener {
    final SettingPayPasswordActivity activity;

    PayPasswordClickListener(SettingPayPasswordActivity pwdactivity) {
        activity = pwdactivity;
    }

    public void onClick(View view) {
        // Each check trims the text first. So a field of only spaces counts as empty, and "12345 "
        // counts as 5 characters, below the minimum of 6.
        if (TextUtils.isEmpty(activity.payPasswordEdit.getText().toString().trim())) {
            ToastUtil.showToast(activity, "\u65b0\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        if (activity.payPasswordEdit.getText().toString().trim().length() < 6) {
            ToastUtil.showToast(activity, "\u65b0\u5bc6\u7801\u4e0d\u80fd\u5c11\u4e8e6\u4f4d");
            return;
        }
        if (TextUtils.isEmpty(activity.confirmPasswordEdit.getText().toString().trim())) {
            ToastUtil.showToast(activity, "\u786e\u8ba4\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        if (activity.confirmPasswordEdit.getText().toString().trim().length() < 6) {
            ToastUtil.showToast(activity, "\u786e\u8ba4\u5bc6\u7801\u4e0d\u80fd\u5c11\u4e8e6\u4f4d");
            return;
        }
        if (activity.payPasswordEdit.getText().toString().trim().equals(activity.confirmPasswordEdit.getText().toString().trim())) {
            activity.submitPayPassword();
            return;
        } else {
            ToastUtil.showToast(activity, "\u4E24\u6B21\u5BC6\u7801\u4E0D\u4E00\u81F4");
            return;
        }
    }
}
