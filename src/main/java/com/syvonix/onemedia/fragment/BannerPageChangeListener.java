/*
 * Keeps the banner's dot indicators and HomeFragment.bannerIndex in step with the page the pager
 * shows.
 */
package com.syvonix.onemedia.fragment;

import android.support.v4.view.ViewPager;

import com.pellemex.linzhilin.R;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

	final HomeFragment fragment;
	/**
	 * The page whose dot is currently focused; it starts at 0 to match the pager's first page.
	 */
	private int lastPosition;
	
	BannerPageChangeListener(HomeFragment fragment) {
		this.fragment = fragment;
		lastPosition = 0;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Syncing bannerIndex lets the auto-scroll task continue from a page the user swiped to.
		fragment.bannerIndex = position;
		fragment.dotViews.get(lastPosition).setBackgroundResource(
				R.drawable.dot_normal);
		fragment.dotViews.get(position).setBackgroundResource(
				R.drawable.dot_focused);
		lastPosition = position;
	}

}
