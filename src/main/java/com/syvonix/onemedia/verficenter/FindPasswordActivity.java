/*
 * Password-recovery screen that sends a verification code to a phone, then submits phone, code and
 * new password to the reset endpoint. Requesting a code greys out and disables the code button and
 * starts a countdown run by FindPasswordHandler through the shared countdownSeconds field and
 * getCodeButton. FindPasswordResetCallback handles the reset reply and reads phoneInput and
 * newPasswordInput directly, so those fields stay package-visible. The phone field is prefilled
 * from the value LoginActivity stores under the same preference key.
 */
package com.syvonix.onemedia.verficenter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

public class FindPasswordActivity extends BaseActivity {
	@ViewInject(R.id.findpwd_edit_phone) EditText phoneInput;
	@ViewInject(R.id.findpwd_edit_pwd) EditText newPasswordInput;
	@ViewInject(R.id.findpwd_edit_phonecode) private EditText codeInput;
	@ViewInject(R.id.findpwd_edit_affirm) private EditText confirmPasswordInput;
	@ViewInject(R.id.findpwd_btn_getauthcode) Button getCodeButton;
	/**
	 * Seconds left before the code button is re-enabled; only FindPasswordHandler decrements it.
	 */
	int countdownSeconds;
	Handler countdownHandler = new FindPasswordHandler(this);
	
	@Override
	public int getLayoutId() {
		return R.layout.layout_find_password_activity;
	}
	@Override
	public void initView() {
		MainApplication.getInstance().addActivity(this);
	}
	@Override
	public void initData() {
		phoneInput.setText(prefs.getString("IConstants.LOGIN_USERNAME"));
	}
	
	private void requestCode() {
		String phone = phoneInput.getText().toString();
		if (phone.length() < 11) {
			ToastUtil.showToast(getApplicationContext(), "请输入11位手机号");
		} else {
			RequestParams entity = new RequestParams();
			entity.addBodyParameter("phone", phone);
			entity.addBodyParameter("isSingn", "2");
			getCodeButton.setFocusable(false);
			getCodeButton.setClickable(false);
			getCodeButton.setBackgroundResource(R.drawable.btn_common_grey);
			// The message is queued on this thread's looper and handled after this method returns,
			// so the count is already 60 when the first tick turns it into 59 and shows "59s".
			countdownHandler.sendEmptyMessage(0);
			countdownSeconds = 60;
			// The phone is handed to the callback so an unregistered number can be carried over to
			// registration.
			httpUtils.send(HttpMethod.POST, "https://www.service.example/user/getphonecode", entity, new FindPasswordCodeCallback(this, phone));
		}
	}
	
	private void submitReset() {
		String phone = phoneInput.getText().toString();
		String code = codeInput.getText().toString();
		String newPassword = newPasswordInput.getText().toString();
		String confirmPassword = confirmPasswordInput.getText().toString();
		// Checks stop at the first failure; only minimums are enforced, 11 phone characters and 6
		// password characters.
		if (phone.length() < 11) {
			ToastUtil.showToast(getApplicationContext(), "请输入11位手机号");
		} else if (code.isEmpty()) {
			ToastUtil.showToast(getApplicationContext(), "请输入验证码");
		} else if (newPassword.length() < 6) {
			ToastUtil.showToast(getApplicationContext(), "请输入6-16位密码");
		} else if (!confirmPassword.equals(newPassword)) {
			ToastUtil.showToast(getApplicationContext(), "两次密码输入不一致");
		} else {
			RequestParams entity = new RequestParams();
			entity.addBodyParameter("phone", phone);
			entity.addBodyParameter("pwd", newPassword);
			entity.addBodyParameter("code", code);
			httpUtils.send(HttpMethod.POST, "https://www.service.example/user/findPwd", entity, new FindPasswordResetCallback(this));
		}
	}
	
	@Override
	public void click(View v) {
		switch (v.getId()) {
		case R.id.findpwd_btn_getauthcode:
			requestCode();
			break;
		case R.id.findpwd_btn_find:
			// 隐藏软键盘
			((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(),
					0);
			submitReset();
			break;
		default:
			break;
		}
	}
	@Override
	public void initListeners() {
	}
	
}
