/*
 * Caches one list row's child views so OrderListAdapter can rebind a recycled row without
 * searching its view tree again; the fields are filled once, when the row is inflated.
 */
package com.syvonix.onemedia.personalcenter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvonix.onemedia.common.view.CustomFlowLayout;

class OrderViewHolder {
    TextView labelView;
    TextView dateView;
    TextView explainView;
    Button detailButton;
    ImageView logoView;
    CustomFlowLayout tradeLayout;
    final OrderListAdapter adapter;

    OrderViewHolder(OrderListAdapter adapter) {
        this.adapter = adapter;
    }
}
