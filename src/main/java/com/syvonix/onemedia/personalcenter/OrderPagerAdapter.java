/*
 * Supplies the order screen's tab fragments. Tab type 0 uses the payment titles with
 * MyOrderMainFragment, and any other type uses the feedback titles with MyOrderFeedbackFragment.
 * Each fragment receives its title under the argument key "arg".
 */
package com.syvonix.onemedia.personalcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class OrderPagerAdapter extends FragmentStatePagerAdapter {

	final MyOrderAcitivyt activity;

	private int tabType;

	public OrderPagerAdapter(MyOrderAcitivyt activity,
			FragmentManager fm, int type) {
		super(fm);
		this.activity = activity;
		tabType = type;
	}

	@Override
	public int getCount() {
		return tabType == 0 ? MyOrderAcitivyt.paymentTabTitles.length
				: MyOrderAcitivyt.feedbackTabTitles.length;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment;
		Bundle args = new Bundle();
		if (tabType == 0) {
			fragment = new MyOrderMainFragment();
			args.putString("arg", MyOrderAcitivyt.paymentTabTitles[position]);
		} else {
			fragment = new MyOrderFeedbackFragment();
			args.putString("arg", MyOrderAcitivyt.feedbackTabTitles[position]);
		}

		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The modulo keeps the index inside the title array; e.g. with 3 titles, position 4 shows
		// the title at index 1.
		return tabType == 0 ? MyOrderAcitivyt.paymentTabTitles[position
				% MyOrderAcitivyt.paymentTabTitles.length]
				: MyOrderAcitivyt.feedbackTabTitles[position
						% MyOrderAcitivyt.feedbackTabTitles.length];
	}
}
