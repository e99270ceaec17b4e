/*
 * Caches the child views of one history row so HistoryAdapter can rebind a recycled row without
 * looking them up again. It is stored as the row view's tag, and the adapter fills its fields
 * after construction.
 */
package com.syvonix.onemedia.selfmedia;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class HistoryViewHolder
{
    Button                       appealButton;
    TextView                     timeView;
    TextView                     priceView;
    TextView                     titleView2;
    TextView                     titleView;
    ImageView                    iconView;
    final HistoryAdapter adapter;

    HistoryViewHolder(HistoryAdapter adapter)
    {
        this.adapter = adapter;
    }

}
