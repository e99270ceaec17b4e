/*
 * Dismisses PersonalCenterFragment's popupWindow on click, the same effect as the cancel listener,
 * and likewise assumes the popup has been created.
 */
package com.syvonix.onemedia.fragment;

import android.view.View;

class ClosePopupClickListener implements android.view.View.OnClickListener {

    final PersonalCenterFragment fragment;

    ClosePopupClickListener(PersonalCenterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.popupWindow.dismiss();
    }
}
