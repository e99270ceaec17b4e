/*
 * Builds one MyReceivedFragment page per entry of MyRecevieAdverOrderActivity.statusTitles. Each
 * page gets its title as "arg" and the activity's mediaType as "source". The
 * FragmentStatePagerAdapter base creates pages on demand and may destroy and recreate them while
 * the user swipes.
 */
package com.syvonix.onemedia.personalcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class AdOrderPagerAdapter extends FragmentStatePagerAdapter {

    public AdOrderPagerAdapter(final MyRecevieAdverOrderActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    final MyRecevieAdverOrderActivity activity;

    @Override
    public int getCount() {
        return MyRecevieAdverOrderActivity.statusTitles.length;
    }

    @Override
    public Fragment getItem(int num) {
        Fragment fragment = new MyReceivedFragment();
        Bundle args = new Bundle();
        args.putString("arg", MyRecevieAdverOrderActivity.statusTitles[num]);
        // "source" carries mediaType as read when this page is created.
        args.putInt("source", activity.mediaType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside statusTitles; for any position below the count the
        // title is returned unchanged.
        return MyRecevieAdverOrderActivity.statusTitles[position % MyRecevieAdverOrderActivity.statusTitles.length];
    }
}
