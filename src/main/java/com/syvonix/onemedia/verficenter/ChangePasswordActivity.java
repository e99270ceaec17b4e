/*
 * Screen for changing a logged-in user's password. Any click reads the three fields, checks that
 * the new password and its confirmation match, and posts the old and new passwords with the
 * session token to the update endpoint. ChangePasswordCallback handles the reply and closes this
 * screen on success. The activity adds itself to the application's activity list on setup and
 * removes itself on destroy.
 */
package com.syvonix.onemedia.verficenter;

import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

public class ChangePasswordActivity extends BaseActivity { 
	@ViewInject(R.id.et_input_oldpassword) private EditText oldPasswordInput;
	@ViewInject(R.id.et_input_newpassword) private EditText newPasswordInput;
	@ViewInject(R.id.et_confirm_password) private EditText confirmPasswordInput;

	@Override
	public int getLayoutId() {
		return R.layout.layout_chpwd;
	}
	@Override
	public void initView() {
		MainApplication.getInstance().addActivity(this);
	}
	@Override
	public void initData() {
	}
	
	/**
	 * Only the new/confirm match is checked locally, after trimming; two empty fields count as a
	 * match and are sent.
	 */
	private void submitPasswordChange() {
		String oldPassword = oldPasswordInput.getText().toString().trim();
		String newPassword = newPasswordInput.getText().toString().trim();
		String newPasswordConfirm = confirmPasswordInput.getText().toString().trim();
		if (!newPassword.equals(newPasswordConfirm)) {
			ToastUtil.showToast(getApplicationContext(), "确认密码不一致");
		} else {
			RequestParams params = new RequestParams();
			params.addBodyParameter("token", MainApplication.getInstance().getToken());
			params.addBodyParameter("pwd", newPassword);
			params.addBodyParameter("oldPwd", oldPassword);
			httpUtils.send(HttpMethod.POST, "https://www.service.example/user/updatePassword", params, new ChangePasswordCallback(this));
		}
	}
	
	
	@Override
	public void click(View v) {
		submitPasswordChange();
	}
	
	
	@Override
	public void initListeners() {
		
	}
	@Override
	protected void onDestroy() {
		MainApplication.getInstance().closeActivity(ChangePasswordActivity.class); 
		super.onDestroy();
	}
	
}
