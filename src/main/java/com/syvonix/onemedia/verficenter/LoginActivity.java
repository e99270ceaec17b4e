/*
 * Phone-and-password login screen that validates input, shows a loading dialog and calls
 * ApiRequests.login with LoginResultListener for the outcome. It registers LoginFinishReceiver for
 * the finish action so a successful auto-login after a reset can close it, and unregisters it on
 * destroy. The links to registration and recovery first save the typed phone under
 * IConstants.LOGIN_USERNAME, which those screens prefill from. On every resume the fields are
 * refilled from the stored login_username and login_pwd.
 */
package com.syvonix.onemedia.verficenter;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.utils.ApiRequests;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

public class LoginActivity extends BaseActivity {
	@ViewInject(R.id.phonelogin_edit_phone) private EditText phoneInput;
	@ViewInject(R.id.phonelogin_edit_pwd) private EditText passwordInput;
	/**
	 * Package-visible so LoginResultListener can store the submitted number when the server
	 * reports it unregistered.
	 */
	String phone;
	private String password;
	private BroadcastReceiver loginReceiver = new LoginFinishReceiver(this);

	@Override
	public int getLayoutId() {
		return R.layout.layout_login_activity;
	}
	@Override
	public void initView() {
		MainApplication.getInstance().addActivity(this);
		IntentFilter loginFilter = new IntentFilter("com.syvonix.onemedia.finish");
		registerReceiver(loginReceiver, loginFilter);
	}
	@Override
	public void initData() {

	}

	private void attemptLogin() {
		// The phone must be exactly 11 characters before trimming; a whitespace-only password is
		// rejected before the length check.
		if (phoneInput.getText().toString().length() != 11) {
			ToastUtil.showToast(getApplicationContext(), "请输入11位手机号");
		} else if (passwordInput.getText().toString().trim().length() == 0) {
			ToastUtil.showToast(getApplicationContext(), "请输入密码");
		} else if (passwordInput.getText().toString().length() < 6) {
			ToastUtil.showToast(getApplicationContext(), "密码不能少于6位");
		} else {
			phone = phoneInput.getText().toString().trim();
			password = passwordInput.getText().toString().trim();
			dialog.showLoading();		
			ApiRequests.login(this, new LoginResultListener(this), phone, password);
		}
	}
	
	
	@Override
	public void click(View v) {
		switch (v.getId()) {
		case R.id.login_btn_login:
			attemptLogin();
			break;
		case R.id.phonelogin_text_register:
			prefs.putString2("IConstants.LOGIN_USERNAME", phoneInput.getText().toString().trim());
			startActivityForResult(new Intent(this, RegistActivity.class).putExtra("tag", "1"), 0);
			break;
		case R.id.phonelogin_text_findpwd:
			prefs.putString2("IConstants.LOGIN_USERNAME", phoneInput.getText().toString().trim());
			startActivity(new Intent(this, FindPasswordActivity.class));
			break;
		}
	}
	@Override
	public void initListeners() {
	}
	@Override
	protected void onDestroy() {
		MainApplication.getInstance().closeActivity(LoginActivity.class);
		if (loginReceiver != null) {
			unregisterReceiver(loginReceiver);
		}
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		// Also runs when returning from registration or recovery, so credentials saved by their
		// success callbacks show up here.
		phoneInput.setText(prefs.getString("login_username"));
		passwordInput.setText(prefs.getString("login_pwd"));
		super.onResume();
	}

}
