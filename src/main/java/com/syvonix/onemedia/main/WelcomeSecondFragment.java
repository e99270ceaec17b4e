/*
 * Second welcome page in WelcomeActivity's pager. It only returns layout_weltwo and leaves the
 * init hooks empty.
 */
package com.syvonix.onemedia.main;

import com.syvonix.onemedia.BaseFragment;
import com.pellemex.linzhilin.R;

public class WelcomeSecondFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_weltwo;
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
