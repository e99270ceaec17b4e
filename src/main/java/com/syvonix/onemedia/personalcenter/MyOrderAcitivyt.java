/*
 * Hosts the order lists as ViewPager pages under a TabPageIndicator, with a two-button RadioGroup
 * above them that this screen relabels. OrderPagerAdapter builds the pages from this activity, the
 * fragment manager and currentTab. OrderTabCheckListener reacts to the radio buttons.
 */
package com.syvonix.onemedia.personalcenter;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.viewpagerindicator.TabPageIndicator;
import com.pellemex.linzhilin.R;

/**
 * 
 *我的订单页面
 */
public class MyOrderAcitivyt extends BaseActivity{

	FragmentStatePagerAdapter pagerAdapter;
	
	@ViewInject(R.id.myorder_vp_tab)
	TabPageIndicator tabIndicator;
	
	@ViewInject(R.id.myorder_main_viewpager)
	ViewPager viewPager;  
	
	int currentTab = 0; // 当前选中的标签
	
	/**
	 * Both title sets are public and static, so other classes can read them without an instance.
	 */
	public static final String[] paymentTabTitles = new String[]{"全部","待付款","已付款","待验收","已验收"};
	
	public static final String[] feedbackTabTitles = new String[]{"全部","待反馈","待验收","已验收"};
	
	@ViewInject(R.id.ll_banner_back)
	private LinearLayout backLayout; // 返回按钮
	
	@ViewInject(R.id.btn_adver_publish)
	private LinearLayout publishLayout;
	
	@ViewInject(R.id.btn_adver_receving)
	private RadioButton receivingRadio; // the button of the adver
	
	@ViewInject(R.id.btn_adver_marking)
	private RadioButton markingRadio; // the button of the friend
	
	@ViewInject(R.id.tab_group)
	private RadioGroup tabGroup; //tab group
	
	private void initTabViews(){
		
		// The publish action is hidden and back is shown, and the two radio buttons get this
		// screen's labels.
		publishLayout.setVisibility(View.GONE);
		
		backLayout.setVisibility(View.VISIBLE); // 返回按钮
		
		receivingRadio.setText("广告主");
		
		markingRadio.setText("朋友圈");

	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_myorder_activity;
	}

	@Override
	public void initView() {
		MainApplication.getInstance().addActivity(this);
		initTabViews();
	}

	@Override
	public void initData() {
		
		// currentTab is still 0 here, so the adapter is built for the first tab.
		pagerAdapter = new OrderPagerAdapter(
				MyOrderAcitivyt.this, getSupportFragmentManager(), currentTab);

		viewPager.setAdapter(pagerAdapter);
		tabIndicator.setViewPager(viewPager);
		// A support-library listener whose callbacks do nothing.
		tabIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener());

		tabGroup.setOnCheckedChangeListener(new OrderTabCheckListener(this));
	}

	@Override
	public void click(View v) {
		
		// Only the back banner is handled, and it closes the screen.
		switch (v.getId()) {
		case R.id.ll_banner_back:
			finish();
			break;

		default:
			break;
		}
		
	}

	@Override
	public void initListeners() {

	}

	@Override
	protected void onDestroy() {
		MainApplication.getInstance().closeActivity(MyOrderAcitivyt.class);
		super.onDestroy();
	}
}
