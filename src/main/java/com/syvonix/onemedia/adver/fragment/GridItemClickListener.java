/*
 * Item-click handler for the image grid; any cell, whatever its position, sets pick mode 1 and
 * opens the picker, exactly like the add-image button, and does nothing with the tapped image.
 */
package com.syvonix.onemedia.adver.fragment;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final TextAndImgGeneralizeFragment fragment;

    GridItemClickListener(TextAndImgGeneralizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.pickMode = 1;
        fragment.pickerDialog.show();
    }
}
