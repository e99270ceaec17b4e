/*
 * Displays the protocol layout and nothing more; every lifecycle hook and the click handler are
 * empty, so it has no behavior of its own.
 */
package com.syvonix.onemedia.verficenter;

import android.view.View;

import com.syvonix.onemedia.BaseActivity;
import com.pellemex.linzhilin.R;

public class ProctrolActivity extends BaseActivity {

	@Override
	public int getLayoutId() {
		return R.layout.layout_protcol_activity;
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
