/*
 * Shows the user's published ads in a tabbed ViewPager, with a TabPageIndicator bound to the pager
 * and one tab label per entry of statusTitles. The screen adds itself to the application's
 * activity registry in initView and is removed by class in onDestroy. The back banner closes it.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.viewpagerindicator.TabPageIndicator;
import com.pellemex.linzhilin.R;

public class MyPublishAdActivity extends BaseActivity
{

    @ViewInject(R.id.mypublic_viewpager)
    private ViewPager viewPager;
    @ViewInject(R.id.mypublish_vp_tab)
    private TabPageIndicator tabIndicator;

    private FragmentStatePagerAdapter pagerAdapter;
    /**
     * Static and package-visible, so other classes in this package can read the six tab labels
     * without holding an instance.
     */
    static final String[] statusTitles = new String[] { "全部", "接单中", "营销中", "已过期", "已撤销", "已完成" };

    int spreadPlatform = 4;

    @Override
    public int getLayoutId()
    {
        return R.layout.layout_mypublish_ad_activity;
    }

    @Override
    public void initView()
    {
    	MainApplication.getInstance().addActivity(this);
    }

    @Override
    public void initData()
    {
        // The pager adapter gets this activity and the support fragment manager, so its pages are
        // fragments.
        pagerAdapter = new PublishAdPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter so the pager already has its pages when the indicator is
        // attached.
        tabIndicator.setViewPager(viewPager);
        // The listener's callbacks do nothing, so tab changes trigger no extra work here.
        tabIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener());
    }

    @Override
    public void click(View v)
    {
        switch (v.getId())
        {
            case R.id.ll_banner_back:
                finish();

                break;
            default:
                break;
        }

    }

    @Override
    public void initListeners()
    {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

    }
    
    @Override
  	protected void onDestroy() 
  	{
      	super.onDestroy();
      	// Removal from the registry runs after super.onDestroy, matched by class rather than by
      	// instance.
      	MainApplication.getInstance().closeActivity(MyPublishAdActivity.class); 
      	
  	}	

}
