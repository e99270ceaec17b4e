/*
 * Registration screen that sends a signup code to a phone, then posts phone, code and password to
 * the signup endpoint. The agreed flag, toggled by AgreeToggleListener through agreeIcon, must be
 * true before anything is sent. Requesting a code disables the button and starts the countdown
 * kept by RegistCountdownHandler in countdownSeconds. RegistCallback handles the signup reply and
 * reads phoneInput and passwordInput directly, which is why those fields are package-visible.
 */
package com.syvonix.onemedia.verficenter;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adver.WebviewReleaseProtocolActivity;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

public class RegistActivity extends BaseActivity {
	@ViewInject(R.id.register_edit_phone) EditText phoneInput;
	@ViewInject(R.id.register_edit_pwd) EditText passwordInput;
	@ViewInject(R.id.register_edit_phonecode) private EditText codeInput;
	@ViewInject(R.id.register_edit_affirm) private EditText confirmPasswordInput;
	@ViewInject(R.id.iv_protcol_select) ImageView agreeIcon;
	@ViewInject(R.id.register_btn_getauthcode) Button getCodeButton;
	
	int countdownSeconds;
	/**
	 * Starts true, so the agreement counts as accepted until the user taps the icon to clear it.
	 */
	boolean agreed = true;
	Handler countdownHandler = new RegistCountdownHandler(this);

	@Override
	public int getLayoutId() {
		return R.layout.layout_regist_activity;
	}

	@Override
	public void initView() {
		MainApplication.getInstance().addActivity(this);
		
		Log.i("position", prefs.getString("IConstants.LOGIN_USERNAME"));
		
		agreeIcon.setOnClickListener(new AgreeToggleListener(this));
	}

	@Override
	public void initData() {
	}

	private void submitRegister() {
		String phone = phoneInput.getText().toString();
		String code = codeInput.getText().toString();
		String password = passwordInput.getText().toString();
		String confirmPassword = confirmPasswordInput.getText().toString();
		// Checks stop at the first failure, with agreement checked first; only minimum lengths are
		// enforced.
		if (!agreed) {
			ToastUtil.showToast(getApplicationContext(), "请先同意用户注册协议");
		} else if (phone.length() < 11) {
			ToastUtil.showToast(getApplicationContext(), "请输入11位手机号");
		} else if (code.isEmpty()) {
			ToastUtil.showToast(getApplicationContext(), "请输入验证码");
		} else if (password.length() < 6) {
			ToastUtil.showToast(getApplicationContext(), "请输入6-16位密码");
		} else if (!confirmPassword.equals(password)) {
			ToastUtil.showToast(getApplicationContext(), "两次密码输入不一致");
		} else {
			RequestParams entity = new RequestParams();
			entity.addBodyParameter("phone", phone);
			entity.addBodyParameter("pwd", password);
			entity.addBodyParameter("code", code);
			dialog.showLoading();
			httpUtils.send(HttpMethod.POST, "https://www.service.example/user/signup", entity, new RegistCallback(this));
		}
	}
	private void requestCode() {
		String phone = phoneInput.getText().toString().trim();
		if (phone.length() < 11) {
			ToastUtil.showToast(getApplicationContext(), "请输入11位手机号");
		} else {
			RequestParams entity = new RequestParams();
			entity.addBodyParameter("phone", phone);
			// isSingn is 1 here, against 2 on the recovery screen.
			entity.addBodyParameter("isSingn", "1");
			getCodeButton.setFocusable(false);
			getCodeButton.setClickable(false);
			getCodeButton.setBackgroundResource(R.drawable.btn_common_grey);
			// Queued on the looper, so countdownSeconds is already 60 before the first tick lowers
			// it to 59.
			countdownHandler.sendEmptyMessage(0);
			countdownSeconds = 60;
			httpUtils.send(HttpMethod.POST, "https://www.service.example/user/getphonecode", entity, new RegistCodeCallback(this, phone));
		}
	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
		case R.id.tv_user_protcol: //用户协议
			Intent intent = new Intent();
			intent.setClass(RegistActivity.this, WebviewReleaseProtocolActivity.class);
			intent.putExtra("url", "http://www.service.example/web/userAgreement");
			intent.putExtra("title", "邻至邻用户协议");
			startActivity(intent);
			break;
		case R.id.register_btn_getauthcode:
			requestCode();
			break;
		case R.id.register_btn_register:
			submitRegister();
			break;
		case R.id.tv_regist_tologin:
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	public void initListeners() {
	}
	@Override
	protected void onDestroy() {
		// Zeroing the count makes the next pending tick drop it to -1, which fails the positive
		// check and ends the rescheduling chain.
		countdownSeconds = 0;
		MainApplication.getInstance().closeActivity(RegistActivity.class); 
		super.onDestroy();
		// Clears the stored unregistered number so a later registration opened without tag 1 does
		// not pick it up.
		prefs.putString2("unregist_phone", null);
	}
	
	@Override
	protected void onResume() {
		// Text already typed is kept. Otherwise tag 1, set by LoginActivity and
		// LoginResultListener, selects the IConstants.LOGIN_USERNAME value, and any other opening
		// uses unregist_phone.
		if (phoneInput.length() > 0) {
			// the phone typed here stays when the screen comes back
		} else if ("1".equals(getIntent().getStringExtra("tag"))) {
			phoneInput.setText(prefs.getString("IConstants.LOGIN_USERNAME")+"");
		}else {
			phoneInput.setText(prefs.getString("unregist_phone"));
		}
		
		super.onResume();
	}
}
