/*
 * Attached to an order row's QR image; a tap opens that order's image_url in a CommonDialogs
 * big-image view, looked up by the position fixed when getView made the listener.
 */
package com.syvonix.onemedia.personalcenter.adapter;

import android.view.View;

import com.syvonix.onemedia.common.view.CommonDialogs;

class OrderImagePreviewListener implements View.OnClickListener {
    final OrderDetailAdapter owner;
    private final int position;

    OrderImagePreviewListener(OrderDetailAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(View view) {
        (new CommonDialogs(this.owner.context)).showBigImage(this.owner.orders.get(this.position).getImage_url());
    }
}
