/*
 * Shows a person's name taken from the launching intent's "name" extra; the screen loads no other
 * data and sets no listeners.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.pellemex.linzhilin.R;

/**
 * 查看个人信息
 */
public class PersonInfoActivity extends BaseActivity
{
	@ViewInject(R.id.tv_info_name)
	private TextView nameView;

	@Override
	public int getLayoutId()
	{
		return R.layout.look_persion_infomation_activity;
	}

	@Override
	public void initView()
	{
		// A missing "name" extra gives null, which TextView shows as empty text.
		nameView.setText(getIntent().getStringExtra("name"));

	}

	@Override
	public void initData()
	{
		
	}

	@Override
	public void click(View v)
	{

	}

	@Override
	public void initListeners()
	{

	}

}
