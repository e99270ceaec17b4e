/*
 * Returns viewPager to its first page, then dismisses the popup; both fields must be set before
 * any click.
 */
package com.syvonix.onemedia.fragment;

import android.view.View;

class GoFirstTabClickListener implements android.view.View.OnClickListener {

    final PersonalCenterFragment fragment;

    GoFirstTabClickListener(PersonalCenterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewPager.setCurrentItem(0);
        fragment.popupWindow.dismiss();
    }
}
