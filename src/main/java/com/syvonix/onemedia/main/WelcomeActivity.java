/*
 * Shows three welcome fragments in a ViewPager: two content pages and an enter page. onCreate
 * stores "isEnter" as false, so GuideTimerTask sends later launches to SplashActivity instead. It
 * then wires WelcomePagerAdapter and WelcomePageChangeListener, both given this activity. onClick
 * uses the clicked view's id as the page index, so views using it need ids 0 to 2.
 */
package com.syvonix.onemedia.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.syvonix.onemedia.utils.SharedPrefs;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页
 *
 */
public class WelcomeActivity extends FragmentActivity implements
        View.OnClickListener {

    private ViewPager viewPager;
    /**
     * Filled by initViews, which onCreate runs before the adapter is created.
     */
    List<Fragment> fragments;

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.wel_vp);
        fragments = new ArrayList<Fragment>();
        fragments.add(new WelcomeFirstFragment());
        fragments.add(new WelcomeSecondFragment());
        fragments.add(new WelcomeEnterFragment());
    }

    @Override
    public void onClick(View v) {
        viewPager.setCurrentItem(v.getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_welcome_activity);
        initViews();
        SharedPrefs prefs = SharedPrefs.getInstance(WelcomeActivity.this);
        // Written before the pages are shown, so even leaving the welcome pages early skips them
        // next time.
        prefs.putBoolean2("isEnter", false);
        WelcomePagerAdapter adapter = new WelcomePagerAdapter(this,
                getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new WelcomePageChangeListener(this));
    }
}
