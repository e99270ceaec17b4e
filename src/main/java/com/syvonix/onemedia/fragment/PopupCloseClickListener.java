/*
 * Dismisses AdvertiserFragment's popupWindow on click, but only while it is showing, so a click on
 * a popup that is already closed does nothing.
 */
package com.syvonix.onemedia.fragment;

import android.view.View;

class PopupCloseClickListener implements android.view.View.OnClickListener {

    final AdvertiserFragment fragment;

    PopupCloseClickListener(AdvertiserFragment fragment) {
        super();
        this.fragment = fragment;

    }

    @Override
    public void onClick(View view) {
        if (fragment.popupWindow.isShowing() && fragment.popupWindow != null) {
            fragment.popupWindow.dismiss();
        }
    }
}
