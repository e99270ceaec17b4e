/*
 * Keeps one radio button's text color in step with its checked state. The button stored at
 * construction turns white when checked and the grey text color otherwise.
 */
package com.syvonix.onemedia.homepage;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.pellemex.linzhilin.R;

class RadioTextColorListener implements CompoundButton.OnCheckedChangeListener {
    final StarMediaDetailsActivity activity;
    private final RadioButton button;

    RadioTextColorListener(StarMediaDetailsActivity activity, RadioButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            button.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            button.setTextColor(activity.getResources().getColor(R.color.text_color_grey));
        }
    }
}
