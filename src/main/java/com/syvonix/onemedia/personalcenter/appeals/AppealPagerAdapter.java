/*
 * Supplies the three status pages for the appeal pager, picking the fragment class by type: 0
 * builds AppealAdverFragment pages titled from adverTitles, and any other value builds
 * AppealMainFragment pages titled from mainTitles. Each page receives its title as the "arg"
 * string, which the fragment turns into a status code.
 */
package com.syvonix.onemedia.personalcenter.appeals;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.syvonix.onemedia.utils.LogUtils2;

/**
 * 申诉页面的适配器
 */

class AppealPagerAdapter extends FragmentStatePagerAdapter {
    final MyAppealMainAcitivity activity;
    private int type;

    public AppealPagerAdapter(MyAppealMainAcitivity myAppealMainAcitivity, FragmentManager fragmentManager, int type) {
        super(fragmentManager);
        activity = myAppealMainAcitivity;
        this.type = type;
    }

    @Override
    public int getCount() {
        // Both title arrays hold three entries, so either branch yields three pages.
        return type == 0 ? MyAppealMainAcitivity.adverTitles.length : MyAppealMainAcitivity.mainTitles.length;
    }

    @Override
    public Fragment getItem(int index) {
        Fragment fragment;
        Bundle bundle = new Bundle();
        if (type == 0) {
            fragment = new AppealAdverFragment();
            // The title at index becomes the fragment's status filter, so tab order must match the
            // mapping in the fragments.
            bundle.putString("arg", MyAppealMainAcitivity.adverTitles[index]);
            LogUtils2.debug("AppealAdverFragment");
        } else {
            fragment = new AppealMainFragment();
            LogUtils2.debug("AppealMainFragment");
            bundle.putString("arg", MyAppealMainAcitivity.mainTitles[index]);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index within the array; with three titles, position 4 gives index
        // 1.
        return type == 0 ? MyAppealMainAcitivity.adverTitles[position % MyAppealMainAcitivity.adverTitles.length] : MyAppealMainAcitivity.mainTitles[ position % MyAppealMainAcitivity.mainTitles.length];
    }
}
