/*
 * Click handler for the logo of the text-and-image form; it sets pick mode 0 so the chosen picture
 * becomes the single uploaded logo, then shows the picker.
 */
package com.syvonix.onemedia.adver.fragment;

import android.view.View;

class SingleImageClickListener implements View.OnClickListener {
    final TextAndImgGeneralizeFragment fragment;

    SingleImageClickListener(TextAndImgGeneralizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pickMode = 0;
        fragment.pickerDialog.show();
    }
}
