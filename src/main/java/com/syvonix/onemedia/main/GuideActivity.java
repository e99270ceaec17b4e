/*
 * Shows the guide layout and at once schedules a GuideTimerTask with zero delay. That task picks
 * the next screen from the "isEnter" preference and finishes this activity. The activity registers
 * itself with MainApplication on creation and removes itself on destroy, cancelling the timer so a
 * task not yet run is dropped.
 */
package com.syvonix.onemedia.main;

import android.view.View;

import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.pellemex.linzhilin.R;

import java.util.Timer;

/**
 * 引导页
 *
 */
public class GuideActivity extends BaseActivity {

    private Timer timer;

    @Override
    public int getLayoutId() {
        return R.layout.layout_guide_activity;
    }

    @Override
    public void initView() {
        MainApplication.getInstance().addActivity(this);
        timer = new Timer();
        timer.schedule(new GuideTimerTask(this), 0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void click(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        MainApplication.getInstance().closeActivity(GuideActivity.class);
    }
}
