/*
 * Flips the checkbox inside the tapped row of an AdapterView, so a tap anywhere on the row toggles
 * it; the row must contain a CheckBox with id main_gv_tabel, or the lookup or cast fails.
 */
package com.syvonix.onemedia.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.pellemex.linzhilin.R;

class ItemCheckToggleListener implements AdapterView.OnItemClickListener {
    final AdvertiserFragment fragment;

    ItemCheckToggleListener(AdvertiserFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
        CheckBox checkbox = (CheckBox) view.findViewById(R.id.main_gv_tabel);
        checkbox.setChecked(!checkbox.isChecked());
    }
}
