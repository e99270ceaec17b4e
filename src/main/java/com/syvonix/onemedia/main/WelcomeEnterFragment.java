/*
 * Serves as the welcome page with the enter button: it supplies its layout and, in initView, finds
 * the button through the host activity and attaches EnterClickListener. initData and initListeners
 * do nothing.
 */
package com.syvonix.onemedia.main;

import android.widget.Button;

import com.syvonix.onemedia.BaseFragment;
import com.pellemex.linzhilin.R;

public class WelcomeEnterFragment extends BaseFragment {
	
	

	@Override
	protected int getLayoutId() {
		return R.layout.layout_wel3_fragment;
	}

	@Override
	protected void initView() {
		Button button = (Button) getActivity().findViewById(R.id.btn_enter);
		button.setOnClickListener(new EnterClickListener(this));
	}

	@Override
	public void initData() {
	}

	@Override
	protected void initListeners() {
	}
	
}
