/*
 * Forwards a tap on an order row's status button to the adapter's OrderActionListener, passing the
 * position fixed when getView built this listener; it does nothing while no listener is set.
 */
package com.syvonix.onemedia.personalcenter.adapter;

import android.view.View;

class OrderActionClickListener implements View.OnClickListener {
    final OrderDetailAdapter owner;
    private final int position;

    OrderActionClickListener(OrderDetailAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(View view) {
        if(this.owner.listener != null) {
            this.owner.listener.onOrderActionClick(this.position);
        }

    }
}
