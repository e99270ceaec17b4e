/*
 * Holds the five child views of one hot list row, so HotMediaAdapter looks them up only once per
 * inflated view.
 */
package com.syvonix.onemedia.homepage;

import android.widget.ImageView;
import android.widget.TextView;

class HotViewHolder {
    final HotMediaAdapter adapter;
    TextView titleView;
    TextView countView;
    TextView nameView;
    ImageView iconView;
    ImageView levelView;

    HotViewHolder(HotMediaAdapter adapter) {
        this.adapter = adapter;
    }
}
