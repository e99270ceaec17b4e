/*
 * Caches the checkbox and two text views of one price row, so ChosePriceAdapter can rebind
 * recycled rows without looking the views up again.
 */
package com.syvonix.onemedia.personalcenter;

import android.widget.CheckBox;
import android.widget.TextView;

class ChosePriceViewHolder {

    final ChosePriceAdapter adapter;
    CheckBox checkBox;
    TextView titleView;
    TextView priceView;


    ChosePriceViewHolder(ChosePriceAdapter adapter) {
        this.adapter = adapter;
    }

}
