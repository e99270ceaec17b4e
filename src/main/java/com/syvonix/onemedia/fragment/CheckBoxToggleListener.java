/*
 * Lets a tap anywhere on a list item flip that item's main_gv_tabel CheckBox, so selection does
 * not need a hit on the box itself; position and id are ignored.
 */
package com.syvonix.onemedia.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.pellemex.linzhilin.R;

class CheckBoxToggleListener implements android.widget.AdapterView.OnItemClickListener {

    final AdvertiserFragment fragment;

    CheckBoxToggleListener(AdvertiserFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View arg1, int position,
                            long arg3) {
        CheckBox chkbx = (CheckBox) arg1.findViewById(R.id.main_gv_tabel);
        chkbx.setChecked(!chkbx.isChecked());
    }
}
