/*
 * Shows the user's own media accounts in two tabs, with the banner title and a media kind code
 * chosen by whether the launching intent carried an "id" extra. The screen registers with the
 * application in initView, attaches the pager adapter and indicator in initData, and hands banner
 * clicks to MediaStayClickListener. It unregisters before super.onDestroy runs.
 */
package com.syvonix.onemedia.personalcenter;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.common.view.TopBannerView;
import com.syvonix.onemedia.viewpagerindicator.TabPageIndicator;
import com.pellemex.linzhilin.R;

public class MySelfMediaActivity extends BaseActivity
{
	@ViewInject(R.id.myselfmedia_vp_tab)
	private TabPageIndicator tabIndicator;
	@ViewInject(R.id.myselfmedia_main_viewpager)
	private ViewPager viewPager;
	private FragmentStatePagerAdapter pagerAdapter;
	/**
	 * Set in initView to "2" when no id was passed and "1" when one was; package-visible so other
	 * classes in this package can read it.
	 */
	String mediaKind;
	String mediaId;
	
	@ViewInject(R.id.media_topview)
	private TopBannerView topBanner;
	public static final String[] mediaTitles = new String[] { "我的微信", "我的公众号" };

	@Override
	public int getLayoutId()
	{
		return R.layout.layout_myselfmedia_activity;
	}

	@Override
	public void initView()
	{
		MainApplication.getInstance().addActivity(this);
		mediaId = getIntent().getStringExtra("id");
		// TextUtils.isEmpty treats both a missing extra (null) and an empty string as no id.
		if(TextUtils.isEmpty(mediaId))
		{
			topBanner.setTitle("我的朋友圈");
			// The operation text is cleared in both branches, so the banner shows only its title.
			topBanner.setOperationText("");
			mediaKind = "2";
		}
		else
		{
			topBanner.setTitle("广告主");
			topBanner.setOperationText("");
			mediaKind = "1";
		}

	}

	@Override
	public void initData()
	{
		// The two pages come from SelfMediaPagerAdapter, one per entry of mediaTitles.
		pagerAdapter = new SelfMediaPagerAdapter(MySelfMediaActivity.this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		tabIndicator.setViewPager(viewPager);
		tabIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener());

	}

	@Override
	public void click(View v)
	{
	
	}

	@Override
	public void initListeners()
	{
		
		// Banner clicks are handled by a separate listener that receives this activity.
		topBanner.setOnBannerClickListener(new MediaStayClickListener(this));

	}

	@Override
	protected void onDestroy()
	{
		// Unregisters from the application before calling super, the reverse of the order used in
		// the tab screens above.
		MainApplication.getInstance().closeActivity(MySelfMediaActivity.class);
		super.onDestroy();
	}
}
