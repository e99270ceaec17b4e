/*
 * When a row's logo is tapped, shows the big logo of the order at the stored position in the
 * fragment's dialog; the position is captured when the row is bound.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

class OrderLogoClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    private final int position;

    OrderLogoClickListener(OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.dialog.showBigImage(adapter.fragment.orderList.get(position).getBig_logo());
    }
}
