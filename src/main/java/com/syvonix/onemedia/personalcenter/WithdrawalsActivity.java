/*
 * Collects a withdrawal request. The balance arrives as the money extra. submitWithdrawal checks
 * the typed name and amount, then opens a PayPwdDialog, or opens SettingPayPasswordActivity when
 * no payment password is stored.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.common.view.PayPwdDialog;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

public class WithdrawalsActivity extends BaseActivity {
	@ViewInject(R.id.edtTxt_withdrawals_real_name)
	private EditText realNameEdit;
	@ViewInject(R.id.edtTxt_withdrawals_cash_withdrawal)
	private EditText amountEdit;
	@ViewInject(R.id.tv_btn_confirm)
	private Button confirmButton;
	private String balance;

	@Override
	public int getLayoutId() {
		return R.layout.withdrawals_activity;
	}

	@Override
	public void initView() {
		Intent intent = getIntent();
		balance = intent.getStringExtra("money");

	}

	@Override
	public void initData() {
		confirmButton.setOnClickListener(new WithdrawalsSubmitListener(this));
	}

	@Override
	public void click(View paramView) {

	}

	@Override
	public void initListeners() {

	}
	
	public void submitWithdrawal() {
		String realName = realNameEdit.getText().toString().trim();
		if (TextUtils.isEmpty(realName)) {
			ToastUtil.showToast(this, "请输入真实姓名");
			return;
		}
		// Checks run in this order: name, amount present, amount is a number, amount within
		// balance, payment password set. The first failure shows a toast and returns.
		String moneyStr = amountEdit.getText().toString().trim();
		if (TextUtils.isEmpty(moneyStr)) {
			ToastUtil.showToast(this, "请输入提现金额");
			return;
		}
		double money;
		try {
			// Text such as 12.5 parses to 12.5; text that is not a number shows the same prompt as
			// an empty amount.
			money = Double.parseDouble(moneyStr);
		} catch (NumberFormatException e) {
			ToastUtil.showToast(this, "请输入提现金额");
			return;
		}
		// The balance is parsed from the money extra on each submit; with a balance of 100, an
		// amount of 100 passes and 100.01 is refused.
		if (money > Double.parseDouble(balance)) {
			ToastUtil.showToast(this, "提现金额不能大于账户所剩余额");
			return;
		}
		if (TextUtils.isEmpty(MainApplication.getInstance().getPayPwd())) {
			ToastUtil.showToast(getApplicationContext(), "您未设置支付密码,请设置");
			Intent intent = new Intent();
			intent.setClass(this, SettingPayPasswordActivity.class);
			startActivity(intent);
			return;
		}
		// Within this method, the local dialog hides the inherited loading dialog field. The
		// payment dialog receives the amount, the name and a WithdrawalsDialogListener bound to
		// this activity.
		PayPwdDialog dialog = new PayPwdDialog(this, money, realName, new WithdrawalsDialogListener(this));
		dialog.show();
	}
}
