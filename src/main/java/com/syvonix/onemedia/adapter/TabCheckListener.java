/*
 * Keeps a row's CheckBox and its bean in step. On every check change it colours the box text white
 * if checked and text_color_black otherwise. It then writes the new state into the bean, which is
 * where getCheckedItems reads it.
 */
package com.syvonix.onemedia.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.pellemex.linzhilin.R;

class TabCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AdChoseAdapter adapter;
    private final CheckBox checkBox;
    private final int position;

    TabCheckListener(AdChoseAdapter adapter, CheckBox checkBox, int position) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        checkBox.setTextColor(isChecked ? adapter.context.getResources().getColor(R.color.white)
                : adapter.context.getResources().getColor(R.color.text_color_black));
        // The adapter's list is looked up at event time by the position captured at bind time.
        adapter.adChoses.get(position).setCheck(isChecked);
    }
}
