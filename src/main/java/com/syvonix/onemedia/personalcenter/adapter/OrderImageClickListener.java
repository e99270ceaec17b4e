/*
 * Opens the tapped order's image_url in a CommonDialogs big-image view; the row position is fixed
 * when getView builds the listener and is looked up in the adapter's orders at click time.
 */
package com.syvonix.onemedia.personalcenter.adapter;

import android.view.View;

import com.syvonix.onemedia.common.view.CommonDialogs;

class OrderImageClickListener implements View.OnClickListener {
    final OrderDetailAdapter owner;
    private final int position;

    OrderImageClickListener(OrderDetailAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(View view) {
        (new CommonDialogs(this.owner.context)).showBigImage(this.owner.orders.get(this.position).getImage_url());
    }
}
