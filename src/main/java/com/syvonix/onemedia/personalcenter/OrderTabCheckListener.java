/*
 * Switches the order screen between its two tab sets when the radio group changes. The receiving
 * button selects type 0 and any other button selects type 1. A fresh OrderPagerAdapter is then
 * built and reattached to the pager and the tab indicator.
 */
package com.syvonix.onemedia.personalcenter;

import android.widget.RadioGroup;

import com.pellemex.linzhilin.R;

class OrderTabCheckListener implements RadioGroup.OnCheckedChangeListener {

	final MyOrderAcitivyt activity;

	OrderTabCheckListener(MyOrderAcitivyt activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.btn_adver_receving) {
			activity.currentTab = 0;
		} else {
			activity.currentTab = 1;
		}
		activity.pagerAdapter = new OrderPagerAdapter(
				activity, activity
						.getSupportFragmentManager(),
				activity.currentTab);
		activity.viewPager.setAdapter(activity.pagerAdapter);
		activity.tabIndicator.setViewPager(activity.viewPager);
		activity.tabIndicator
				.setOnPageChangeListener(new android.support.v4.view.ViewPager.SimpleOnPageChangeListener());
	}

}
