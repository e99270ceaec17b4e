/*
 * Shows advertising orders in a tabbed ViewPager of fragments, labelled by the six entries of
 * statusTitles. It follows the same setup order as the other tab screens: it registers with the
 * application in initView, attaches the adapter and indicator in initData, and unregisters by
 * class in onDestroy.
 */
package com.syvonix.onemedia.personalcenter;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.viewpagerindicator.TabPageIndicator;
import com.pellemex.linzhilin.R;

public class MyRecevieAdverOrderActivity extends BaseActivity
{
	@ViewInject(R.id.myrecevier_vp_tab)
	private TabPageIndicator tabIndicator;
	@ViewInject(R.id.myrecevier_viewpager)
	private ViewPager viewPager;
	private FragmentStatePagerAdapter pagerAdapter;
	/**
	 * Package-visible static labels; the last tab reads differently from the matching list on the
	 * published-ads screen.
	 */
	static final String[] statusTitles = new String[] { "全部", "接单中", "营销中", "已过期", "已撤销", "已结束" };
	int mediaType = 4;

	@Override
	public int getLayoutId()
	{
		return R.layout.layout_myrecevieorder_activity;
	}

	@Override
	public void initView()
	{
		MainApplication.getInstance().addActivity(this);
	}

	@Override
	public void initData()
	{
		// The adapter builds its fragment pages from this activity and the support fragment
		// manager.
		pagerAdapter = new AdOrderPagerAdapter(MyRecevieAdverOrderActivity.this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		tabIndicator.setViewPager(viewPager);	
		tabIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener());

	}

	@Override
	public void click(View v)
	{
		// No view id is handled, so clicks routed here do nothing.
		switch (v.getId())
		{
		default:
			break;
		}

	}

	@Override
	public void initListeners()
	{

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Removes this screen from the application's registry by class after the framework
		// teardown.
		MainApplication.getInstance().closeActivity(MyRecevieAdverOrderActivity.class);

	}

}
