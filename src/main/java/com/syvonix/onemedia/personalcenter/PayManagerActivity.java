/*
 * Payment-password management screen with three items, for setting, changing and recovering the
 * password, each wired to its own click listener that receives this activity; the set item is
 * hidden when a password already exists.
 */
package com.syvonix.onemedia.personalcenter;

import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.common.view.PersonCenterItem;
import com.pellemex.linzhilin.R;

/**
 * 支付
 */
public class PayManagerActivity extends BaseActivity
{	
	@ViewInject(R.id.setting_paypassword)
	private PersonCenterItem setPayPasswordItem;
	@ViewInject(R.id.update_paypassword)
	private PersonCenterItem updatePayPasswordItem;
	@ViewInject(R.id.forget_paypassword)
	private PersonCenterItem forgetPayPasswordItem;
	


	@Override
	public int getLayoutId()
	{
		return R.layout.payment_management;
	}

	@Override
	public void initView()
	{
		String payPwd = MainApplication.getInstance().getPayPwd();
		// The set item stays visible when getPayPwd is null, empty or "0", and is hidden for any
		// other value.
		if(!TextUtils.isEmpty(payPwd)&&!payPwd.equals("0"))
		{
			setPayPasswordItem.setVisibility(View.GONE);
		}
		
	}

	@Override
	public void initData()
	{
		// Listeners are attached in initData, after initView has chosen the set item's visibility.
		setPayPasswordItem.setOnClickListener(new SetPayPasswordClickListener(this));
		updatePayPasswordItem.setOnClickListener(new UpdatePayPasswordClickListener(this));
		forgetPayPasswordItem.setOnClickListener(new ForgetPayPasswordClickListener2(this));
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
