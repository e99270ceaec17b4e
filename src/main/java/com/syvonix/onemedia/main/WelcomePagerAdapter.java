/*
 * Pager adapter for the welcome screen that reads its pages from the owning WelcomeActivity's
 * fragments list on every call, so its count and items follow whatever that list holds at the
 * time.
 */
package com.syvonix.onemedia.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class WelcomePagerAdapter extends FragmentPagerAdapter {

	final WelcomeActivity activity;

	public WelcomePagerAdapter(WelcomeActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return activity.fragments.get(position);
	}
}
