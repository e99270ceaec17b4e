/*
 * Resets the payment password by phone verification code. sendPhoneCode checks the phone field,
 * greys out and disables the get-code view, messages the countdown handler and requests a code.
 * findPayPassword posts the phone, code and new password while the loading dialog is shown. Taps
 * and field reading live in the two listener objects registered in initListeners, and server
 * replies go to VerifyCodeCallback and ForgetPayPasswordCallback.
 */
package com.syvonix.onemedia.personalcenter;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

public class ForgetPayPasswordActivity extends BaseActivity {
	@ViewInject(R.id.ed_forgetpaypassword)
	EditText phoneEdit;
	@ViewInject(R.id.ed_settingpaypassword_confir)
	EditText codeEdit;
	@ViewInject(R.id.ed_newpassword)
	EditText newPwdEdit;
	@ViewInject(R.id.ed_newpassword_confir)
	EditText newPwdConfirmEdit;
	@ViewInject(R.id.tv_getcode)
	TextView getCodeText;
	
	@ViewInject(R.id.tv_btn_confirm)
	private Button confirmButton;

	/**
	 * Seconds left in the code countdown; reset to 60 each time a code is requested.
	 */
	int countdownSeconds;
	Handler countdownHandler = new CountdownHandler(this);

	final void sendPhoneCode() {
		String phoneString = phoneEdit.getText().toString().trim();
		// Only the length is checked. A 10-character entry is rejected, 11 or more characters
		// pass, and digits are not verified.
		if (phoneString.length()<11) {
			ToastUtil.showToast(getApplicationContext(), "请输入11位手机号");
		} else {
			RequestParams params = new RequestParams();
			params.addBodyParameter("phone", phoneString);
			params.addBodyParameter("isSingn", "2");
			// Nothing in this class makes the get-code view clickable again.
			getCodeText.setFocusable(false);
			getCodeText.setClickable(false);
			getCodeText.setBackgroundResource(R.drawable.btn_common_grey);
			countdownHandler.sendEmptyMessage(0);
			countdownSeconds = 60;
			httpUtils.send(HttpMethod.POST, "https://www.lzlapp.com/user/getphonecode",
					params, new VerifyCodeCallback(this));
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.forget_paypassword;
	}

	/**
	 * Sends the three values as given; validating them is left to the caller.
	 */
	public void findPayPassword(String phone, String code, String payPwd) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("phone", phone);
		params.addBodyParameter("code", code);
		params.addBodyParameter("payPwd", payPwd);
		dialog.showLoading();
		httpUtils.send(HttpMethod.POST, "https://www.lzlapp.com/user/findPayPwd",
				params, new ForgetPayPasswordCallback(this));
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void initListeners() {
		// Both views get listener objects that hold this activity, which is why click stays empty.
		getCodeText.setOnClickListener(new ForgetPayPasswordClickListener(this));
		confirmButton.setOnClickListener(new ForgetPayPasswordSubmitListener(this));
	}

	@Override
	public void click(View v) {

	}

	@Override
	public void initView() {

	}
}
