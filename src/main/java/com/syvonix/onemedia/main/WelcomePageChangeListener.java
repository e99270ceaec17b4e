package com.syvonix.onemedia.main;

import android.support.v4.view.ViewPager;

/**
 * Page changes of the welcome pager; the pages need nothing on a change.
 */
class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {

	final WelcomeActivity activity;

	WelcomePageChangeListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}
}
