package com.syvonix.onemedia.fragment;

class TabPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

    final PersonalCenterFragment fragment;

    TabPageChangeListener(PersonalCenterFragment fragment) {
        super();
        this.fragment = fragment;
    }


    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Keeps the radio tabs in step with swipes: page 0 clicks tabOne, page 1 clicks tabThree and
     * reloads the notices; other pages change nothing.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                fragment.tabOne.performClick();
                break;

            case 1:
                fragment.tabThree.performClick();
                fragment.loadNotices(0);
                break;
        }
    }
}
