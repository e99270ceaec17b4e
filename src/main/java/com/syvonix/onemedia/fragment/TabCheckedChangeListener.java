/*
 * Turns radio-tab checks into ViewPager moves: tab_one shows page 0, tab_three shows page 2, and
 * any other id is ignored. setCurrentItem runs only when the page differs, so checking the tab of
 * the current page changes nothing.
 */
package com.syvonix.onemedia.fragment;

import android.widget.RadioGroup;

import com.pellemex.linzhilin.R;

class TabCheckedChangeListener
        implements RadioGroup.OnCheckedChangeListener {

    final PersonalCenterFragment fragment;

    TabCheckedChangeListener(PersonalCenterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup arg0, int radioButtonId) {
        switch (radioButtonId) {
            case R.id.tab_one:
                if (fragment.viewPager.getCurrentItem() != 0) {
                    fragment.viewPager.setCurrentItem(0);
                }
                break;
            case R.id.tab_three:
                if (fragment.viewPager.getCurrentItem() != 2)
                    fragment.viewPager.setCurrentItem(2);
                break;
        }
    }
}
