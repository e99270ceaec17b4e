/*
 * Click handler for the H5 logo image; it only opens the fragment's picker dialog, whose choice
 * HtmlImagePickListener then handles.
 */
package com.syvonix.onemedia.adver.fragment;

import android.view.View;

class HtmlLogoClickListener implements View.OnClickListener {
    final HtmlGeneralizeFragment fragment;

    HtmlLogoClickListener(HtmlGeneralizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pickerDialog.show();
    }
}
