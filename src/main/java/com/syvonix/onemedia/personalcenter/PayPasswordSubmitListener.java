/*
 * Validates the pay-password form before calling submitUpdatePayPassword, stopping with a toast at
 * the first failing check. Each of the three fields is trimmed and must be non-empty and at least
 * six characters long. The confirmPasswordEdit and newPasswordEdit values must also match.
 */
package com.syvonix.onemedia.personalcenter;

import android.text.TextUtils;
import android.view.View;

import com.syvonix.onemedia.utils.ToastUtil;

class PayPasswordSubmitListener implements View.OnClickListener {

	private final UpdatePayPasswordActivity activity;

	PayPasswordSubmitListener(UpdatePayPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(activity.payPasswordEdit.getText()
				.toString().trim())) {
			ToastUtil.showToast(activity, "原密码不能为空");
			return;
		}
		if (activity.payPasswordEdit.getText()
				.toString().trim().length() < 6) {
			ToastUtil.showToast(activity, "原密码不能少于6位");
			return;
		}
		// The toasts label confirmPasswordEdit as the new password and newPasswordEdit as the
		// confirmation, and the checks run in that order.
		if (TextUtils.isEmpty(activity.confirmPasswordEdit.getText()
				.toString().trim())) {
			ToastUtil.showToast(activity, "新密码不能为空");
			return;
		}
		if (activity.confirmPasswordEdit.getText()
				.toString().trim().length() < 6) {
			ToastUtil.showToast(activity, "新密码不能少于6位");
			return;
		}
		if (TextUtils.isEmpty(activity.newPasswordEdit.getText()
				.toString().trim())) {
			ToastUtil.showToast(activity, "确认密码不能为空");
			return;
		}
		if (activity.newPasswordEdit.getText()
				.toString().trim().length() < 6) {
			ToastUtil.showToast(activity, "确认密码不能少于6位");
			return;
		}
		// Values are compared after trimming, so "123456 " and "123456" match.
		if (!activity.confirmPasswordEdit.getText()
				.toString().trim().equals(activity.newPasswordEdit.getText().toString().trim())) {
			ToastUtil.showToast(activity, "两次密码不一致");
			return;
		}
		activity.submitUpdatePayPassword();		
	}
}
