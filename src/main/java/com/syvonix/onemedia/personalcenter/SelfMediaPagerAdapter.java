/*
 * Creates one SelfMediaListFragment per entry of MySelfMediaActivity.mediaTitles. Each page gets
 * its title as "arg", the activity's mediaId as "id" and its mediaKind as "userType". The fragment
 * chooses media type 4 or 5 from that title.
 */
package com.syvonix.onemedia.personalcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class SelfMediaPagerAdapter extends FragmentStatePagerAdapter {
    public SelfMediaPagerAdapter(MySelfMediaActivity activity,
            FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    final MySelfMediaActivity activity;

    @Override
    public int getCount() {
        return MySelfMediaActivity.mediaTitles.length;
    }

    @Override
    public Fragment getItem(int num) {
        Fragment fragment = new SelfMediaListFragment();
        Bundle args = new Bundle();
        args.putString("arg", MySelfMediaActivity.mediaTitles[num]);
        // mediaId and mediaKind are read each time a page is created, so a later change reaches
        // only pages created after it.
        args.putString("id", activity.mediaId);
        args.putString("userType", activity.mediaKind);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return MySelfMediaActivity.mediaTitles[position % MySelfMediaActivity.mediaTitles.length];
    }
}
