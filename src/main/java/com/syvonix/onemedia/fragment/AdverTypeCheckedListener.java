/*
 * Maps the order-status radio group to orderStatus: 1 for the receiving button and 2 for any
 * other. Only on an actual change does it clear advList, refresh the adapter and reload.
 */
package com.syvonix.onemedia.fragment;

import android.widget.RadioGroup;

import com.pellemex.linzhilin.R;

class AdverTypeCheckedListener
        implements RadioGroup.OnCheckedChangeListener {

    final AdvertiserFragment fragment;

    AdverTypeCheckedListener(AdvertiserFragment fragment) {
        super();
        this.fragment = fragment;

    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int checkedId) {
        int type;
        if (checkedId == R.id.btn_adver_receving)
            type = 1;
        else
            type = 2;
        // Rechecking the button that is already current leaves the list untouched.
        if (type != fragment.orderStatus) {
            fragment.orderStatus = type;
            fragment.advList.clear();
            fragment.adverAdapter.notifyDataSetChanged();
            fragment.doRefresh();
        }
    }
}
