/*
 * Supplies one MyPublishFragment per entry of MyPublishAdActivity.statusTitles. Each fragment gets
 * its tab title and the activity's spread platform through its arguments.
 */
package com.syvonix.onemedia.personalcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * 我的发布
 */
class PublishAdPagerAdapter extends FragmentStatePagerAdapter {

	final MyPublishAdActivity activity;

	public PublishAdPagerAdapter(MyPublishAdActivity myPublishAdActivity,
			FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = myPublishAdActivity;
	}

	@Override
	public int getCount() {
		return MyPublishAdActivity.statusTitles.length;
	}

	@Override
	public Fragment getItem(int position) {

		// A new fragment is built on each call. spreadPlatform is read at this point, so a later
		// change reaches only the pages created afterwards.
		Fragment fragment = new MyPublishFragment();
		Bundle args = new Bundle();

		args.putString("arg", MyPublishAdActivity.statusTitles[position]);
		// The fragment reads "source" as its spread platform and sends it as spread_platform.
		args.putInt("source", activity.spreadPlatform);
		fragment.setArguments(args);
		return fragment;

	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The modulo keeps the index inside statusTitles; for any position below getCount it
		// leaves the index unchanged.
		return MyPublishAdActivity.statusTitles[position % MyPublishAdActivity.statusTitles.length];
	}
}
