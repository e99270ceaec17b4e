/*
 * Lets the user edit a friend's remark. initData fills the text field from the desc extra, and the
 * edit button's FriendAddDescClickListener, which is given this activity, handles the tap.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.pellemex.linzhilin.R;

/**
 * 好友添加备注的activity
 */
public class FriendAddDescActivity extends BaseActivity {

	@ViewInject(R.id.ed_desc)
	EditText descEdit;
	@ViewInject(R.id.tv_btn_edit)
	private TextView editButton;

	@Override
	public int getLayoutId() {
		return R.layout.friend_adddesc_activity;
	}

	@Override
	public void initData() {
		// A missing extra gives null, and setText then leaves the field empty.
		String desc = getIntent().getStringExtra("desc");
		descEdit.setText(desc);
	}

	@Override
	public void initListeners() {
		editButton.setOnClickListener(new FriendAddDescClickListener(this));
	}

	@Override
	public void click(View v) {

	}

	@Override
	public void initView() {

	}

}
