/*
 * Validates the forgot-pay-password form in a fixed order. It shows a toast for the first rule
 * that fails, or, if all pass, hands phone, code and the confirmed password to findPayPassword.
 */
package com.syvonix.onemedia.personalcenter;

import android.text.TextUtils;
import android.view.View;

import com.syvonix.onemedia.utils.ToastUtil;

/**
 * 忘记支付密码提交按钮处理器
 */
class ForgetPayPasswordSubmitListener implements View.OnClickListener {

	final ForgetPayPasswordActivity activity;

	ForgetPayPasswordSubmitListener(ForgetPayPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The verification code is read from codeEdit.
		String phone = activity.phoneEdit.getText().toString().trim();
		String phonecode = activity.codeEdit.getText().toString().trim();
		String pp = activity.newPwdEdit.getText().toString().trim();
		// All four fields are trimmed, so " abc123 " and "abc123" count as equal in the length and
		// match checks.
		String confirmpp = activity.newPwdConfirmEdit.getText().toString().trim();
		// Checks stop at the first failure. The phone is rejected only when empty or shorter than
		// 11 characters; no upper bound or digit check is applied.
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.showToast(activity, "手机号码不能为空");
		} else if (phone.length() < 11) {
			ToastUtil.showToast(activity, "请输入11位手机号");
		} else if (TextUtils.isEmpty(phonecode)) {
			ToastUtil.showToast(activity, "验证码不能为空");
		} else if (TextUtils.isEmpty(pp)) {
			ToastUtil.showToast(activity, "新密码不能为空");
		} else if (pp.length() < 6) {
			ToastUtil.showToast(activity, "新密码不能小于6位");
		} else if (TextUtils.isEmpty(confirmpp)) {
			ToastUtil.showToast(activity, "确认密码不能为空");
		} else if (confirmpp.length() < 6) {
			ToastUtil.showToast(activity, "确认密码不能小于6位");
		} else if (!pp.equals(confirmpp)) {
			ToastUtil.showToast(activity, "两次密码不一致");
		} else {
			// pp equals confirmpp at this point, so passing either gives the same value.
			activity.findPayPassword(phone, phonecode, confirmpp);
		}
	}

}
