/*
 * First welcome page. It only supplies layout_welone_fragment and sets up no views, data or
 * listeners of its own.
 */
package com.syvonix.onemedia.main;

import com.syvonix.onemedia.BaseFragment;
import com.pellemex.linzhilin.R;

public class WelcomeFirstFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_welone_fragment;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListeners() {

    }
}
