/*
 * Click handler for the add-image button; it sets pick mode 1 so the picker's camera or album
 * result goes into the image grid, then opens the picker dialog.
 */
package com.syvonix.onemedia.adver.fragment;

import android.view.View;

class AddImageClickListener implements View.OnClickListener {
    final TextAndImgGeneralizeFragment fragment;

    AddImageClickListener(TextAndImgGeneralizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The mode must be set before show(), because TextAndImgPickListener reads it when the
        // user picks camera or album.
        fragment.pickMode = 1;
        fragment.pickerDialog.show();
    }
}
