/*
 * Dismisses PersonalCenterFragment's popup on click; popupWindow must already be assigned, as it
 * is read without a null check.
 */
package com.syvonix.onemedia.fragment;

import android.view.View;

class CancelPopupClickListener implements android.view.View.OnClickListener {

    final PersonalCenterFragment fragment;

    CancelPopupClickListener(PersonalCenterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.popupWindow.dismiss();
    }
}
