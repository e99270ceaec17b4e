/*
 * Sets a first payment password. The confirm button gets a PayPasswordClickListener, and
 * submitPayPassword posts the user's token and the typed password to the server.
 * SetPayPasswordCallBack handles the reply.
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

public class SettingPayPasswordActivity extends BaseActivity {
	@ViewInject(R.id.ed_settingpaypassword)
	EditText payPasswordEdit;
	@ViewInject(R.id.ed_settingpaypassword_confir)
	EditText confirmPasswordEdit;
	@ViewInject(R.id.tv_btn_confirm)
	private Button confirmButton;

	@Override
	public int getLayoutId() {
		return R.layout.setting_paypassword;
	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {
		confirmButton.setOnClickListener(new PayPasswordClickListener(this));
	}

	@Override
	public void click(View paramView) {

	}

	@Override
	public void initListeners() {

	}

	public void submitPayPassword() {
		RequestParams params = new RequestParams();
		// The token comes from MainApplication and is sent with the password.
		params.addBodyParameter("token",
				MainApplication.getInstance().getToken());
		// Only the confirmation field is sent as pwd, trimmed of surrounding spaces;
		// payPasswordEdit is not read in this method.
		String pwd = confirmPasswordEdit.getText().toString().trim();
		params.addBodyParameter("pwd", pwd);
		
		dialog.showLoading();
		httpUtils.send(HttpMethod.POST, "https://www.server.example/user/addPayPwd",
				params,
				new SetPayPasswordCallBack(this));
	}
}
