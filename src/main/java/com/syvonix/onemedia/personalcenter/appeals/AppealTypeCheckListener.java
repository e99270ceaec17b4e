/*
 * Switches the appeal pager between its two list kinds when a button in the tab group is checked:
 * the receiving button selects type 0 and any other button selects type 1. The choice is stored in
 * the activity's pageType, then a fresh AppealPagerAdapter is installed and the tab indicator is
 * rebound to show the new pages.
 */
package com.syvonix.onemedia.personalcenter.appeals;

import android.widget.RadioGroup;

import com.pellemex.linzhilin.R;

class AppealTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final MyAppealMainAcitivity activity;

    AppealTypeCheckListener(MyAppealMainAcitivity myAppealMainAcitivity) {
        activity = myAppealMainAcitivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int btn) {
        if (btn == R.id.btn_adver_receving) {
            activity.pageType = 0;
        } else {
        	activity.pageType = 1;
        }
        AppealPagerAdapter pagerAdapter = new AppealPagerAdapter(activity, activity.getSupportFragmentManager(), activity.pageType);
        activity.viewPager.setAdapter(pagerAdapter);
        activity.tabIndicator.setViewPager(activity.viewPager);
    }
}
