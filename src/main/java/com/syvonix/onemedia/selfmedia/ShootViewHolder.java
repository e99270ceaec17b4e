/*
 * Caches the time view and the image container of one feedback row. ShootHistoryAdapter stores it
 * as the row's view tag.
 */
package com.syvonix.onemedia.selfmedia;

import android.widget.LinearLayout;
import android.widget.TextView;

class ShootViewHolder
{
    TextView                     timeView;
    LinearLayout                 imageContainer;
    final ShootHistoryAdapter adapter;

    ShootViewHolder(ShootHistoryAdapter adapter)
    {
        this.adapter = adapter;
    }
}
