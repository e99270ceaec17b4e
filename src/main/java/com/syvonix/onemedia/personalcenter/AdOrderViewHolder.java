/*
 * Caches the child views of one order row, so AdOrderAdapter.getView can rebind a recycled row
 * without looking them up again.
 */
package com.syvonix.onemedia.personalcenter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class AdOrderViewHolder {
    TextView typeView;
    TextView timeView;
    TextView titleView;
    Button statusButton;
    Button changePriceButton;
    ImageView logoView;
    final AdOrderAdapter adapter;

    AdOrderViewHolder(AdOrderAdapter adapter) {
        this.adapter=adapter;
    }
}
