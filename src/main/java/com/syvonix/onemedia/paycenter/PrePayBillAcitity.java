/*
 * Placeholder screen that only supplies layout_pay_activity as its layout; every setup hook and
 * the click handler are empty.
 */
package com.syvonix.onemedia.paycenter;

import android.view.View;

import com.syvonix.onemedia.BaseActivity;
import com.pellemex.linzhilin.R;

public class PrePayBillAcitity extends BaseActivity {

	@Override
	public int getLayoutId() {
		return R.layout.layout_pay_activity;
	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {

	}

	@Override
	public void click(View v) {

	}

	@Override
	public void initListeners() {

	}

}
