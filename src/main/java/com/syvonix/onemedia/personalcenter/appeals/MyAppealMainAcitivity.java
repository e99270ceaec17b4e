/*
 * Hosts the appeals screen, where a two-button tab group picks one of two appeal list kinds and a
 * ViewPager with a tab indicator shows the three status pages of that kind. initView registers the
 * activity with MainApplication and relabels the header buttons. initData builds the first
 * AppealPagerAdapter from pageType, which is 0 until a button is checked, and attaches
 * AppealTypeCheckListener to rebuild the pager on each switch. onDestroy asks MainApplication to
 * close this activity class before the base teardown.
 */
package com.syvonix.onemedia.personalcenter.appeals;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.viewpagerindicator.TabPageIndicator;
import com.pellemex.linzhilin.R;

public class MyAppealMainAcitivity extends BaseActivity {

	/**
	 * The title order sets the status codes: the fragments map "全部" to 0, "待处理" to 1 and anything
	 * else to 2.
	 */
	public static final String[] mainTitles = new String[] { "全部", "待处理", "已处理" };
	public static final String[] adverTitles = new String[] { "全部", "待处理", "已处理" };
	
	@ViewInject(R.id.tab_group)
	private RadioGroup tabGroup;
	
	@ViewInject(R.id.ll_banner_back)
	private LinearLayout backLayout;
	
	@ViewInject(R.id.btn_adver_publish)
	private LinearLayout publishLayout;
	
	@ViewInject(R.id.btn_adver_receving)
	private RadioButton receivingButton;
	
	@ViewInject(R.id.btn_adver_marking)
	private RadioButton markingButton;
	
	@ViewInject(R.id.myappeal_vp_tab)
	TabPageIndicator tabIndicator;

	@ViewInject(R.id.myappeal_main_viewpager)
	ViewPager viewPager;
	private FragmentStatePagerAdapter pagerAdapter;
	
	/**
	 * Holds 0 or 1; AppealTypeCheckListener writes it and AppealPagerAdapter reads it to choose
	 * the fragment class.
	 */
	int pageType;
	
	
	@Override
	public int getLayoutId() {
		return R.layout.layout_myappealmain_activity;
	}
	

	@Override
	public void initView() {
		MainApplication.getInstance().addActivity(this);
		initTabs();
		
	}
	
	/**
	 * 初始化标题toolbar
	 */
	private void initTabs() {
		// The publish button is hidden and the back area shown, and the two radio buttons get the
		// labels of the two list kinds.
		publishLayout.setVisibility(View.GONE);
		backLayout.setVisibility(View.VISIBLE);
		receivingButton.setText("广告主");
		markingButton.setText("朋友圈");
	}

	@Override
	public void initListeners() {
		
	}

	@Override
	public void initData() {
		pagerAdapter = new AppealPagerAdapter(this, getSupportFragmentManager(), pageType);
		
		LogUtils2.debug("文字来源" + pageType );
		// SimpleOnPageChangeListener does nothing by default, so page changes trigger no extra
		// work here.
		tabIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener());
		tabGroup.setOnCheckedChangeListener(new AppealTypeCheckListener(this));
		viewPager.setAdapter(pagerAdapter);
		tabIndicator.setViewPager(viewPager);
	}

	@Override
	public void click(View view) {
		switch (view.getId()) {
		// Only the back area is handled; it closes this screen.
		case R.id.ll_banner_back:
			finish();
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		MainApplication.getInstance().closeActivity(MyAppealMainAcitivity.class);
		super.onDestroy();
	}
}
