/*
 * Changes the payment password. The confirm button gets a PayPasswordSubmitListener, and
 * submitUpdatePayPassword posts the token, the new password and the old password to the server.
 * UpdatePayPasswordCallback handles the reply.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.pellemex.linzhilin.R;

public class UpdatePayPasswordActivity extends BaseActivity {
	@ViewInject(R.id.ed_settingpaypassword)
	EditText payPasswordEdit;
	@ViewInject(R.id.ed_settingpaypassword_confir)
	EditText confirmPasswordEdit;
	@ViewInject(R.id.ed_updatepaypassword_confir)
	EditText newPasswordEdit;
	@ViewInject(R.id.tv_btn_confirm)
	private Button confirmButton;

	@Override
	public int getLayoutId() {
		return R.layout.update_paypassword;
	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {
		confirmButton.setOnClickListener(new PayPasswordSubmitListener(this));
	}

	@Override
	public void click(View paramView) {

	}

	@Override
	public void initListeners() {

	}

	public void submitUpdatePayPassword() {
		// Only the request is built here; no field is checked for emptiness or for a match before
		// sending.
		RequestParams params = new RequestParams();
		params.addBodyParameter("token",
				MainApplication.getInstance().getToken());
		// The new password is read from newPasswordEdit and the old one from payPasswordEdit, both
		// trimmed; confirmPasswordEdit is not read in this method.
		String pwd = newPasswordEdit.getText().toString().trim();
		params.addBodyParameter("pwd", pwd);
		String oldPwd = payPasswordEdit.getText().toString().trim();
		params.addBodyParameter("oldPwd", oldPwd);
		dialog.showLoading();
		httpUtils.send(HttpMethod.POST, "https://www.server.example/user/updatePayPwd", params,
				new UpdatePayPasswordCallback(this));
	}
}
