/*
 * Holds a city row's header and name views, reused through the view tag.
 */
package com.syvonix.onemedia.adapter;

import android.widget.TextView;

class CityViewHolder {
    TextView catalog;
    TextView title;
}
