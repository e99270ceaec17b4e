package com.syvonix.onemedia.adapter;

import android.widget.TextView;

/**
 * Caches a quotation row's title and price views.
 */
class OfferViewHolder {
    TextView titleView;
    TextView priceView;
}
