/*
 * Collects idea feedback text and a contact entry. Nothing is loaded on start, and the confirm
 * button's IdeaFeedBackClickListener, which is given this activity, handles the tap.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.pellemex.linzhilin.R;

public class IdeaFeedBackActivity extends BaseActivity {
	
	@ViewInject(R.id.et_content)
	EditText contentEdit;
	@ViewInject(R.id.et_phoneandwechat)
	EditText contactEdit;
	
	@ViewInject(R.id.tv_btn_idea_feedback_confirm)
	private Button confirmButton;

	@Override
	public int getLayoutId() {
		return R.layout.idea_feedback;
	}

	@Override
	public void initData() {

	}

	@Override
	public void initListeners() {
		confirmButton.setOnClickListener(new IdeaFeedBackClickListener(this));
	}

	@Override
	public void click(View v) {
	
	}

	@Override
	public void initView() {

	}
}
