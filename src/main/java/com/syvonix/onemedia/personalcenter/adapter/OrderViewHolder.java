/*
 * Holds the views of one inflated order row, so OrderDetailAdapter.getView can store it in the
 * row's tag and refill the same views when the row is recycled.
 */
package com.syvonix.onemedia.personalcenter.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvonix.onemedia.common.view.CustomFlowLayout;

class OrderViewHolder {
    ImageView image;
    Button statusButton;
    ImageView levelImage;
    ImageView qrImage;
    CustomFlowLayout labelLayout;
    TextView titleText;
    TextView sexText;
    TextView regionText;
    final OrderDetailAdapter owner;

    OrderViewHolder(OrderDetailAdapter owner) {
        this.owner = owner;
    }
}
