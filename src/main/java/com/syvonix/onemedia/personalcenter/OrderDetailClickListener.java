/*
 * Opens a screen for one row of the order list, choosing the target from the text currently on the
 * row's detail button. The "待付款" label starts MyPresetOrderActivity with the ad id. Any other
 * label starts MyOrderDetailListActiivty for a result, with an order_status that depends on the
 * label.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

class OrderDetailClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    private final OrderViewHolder holder;
    private final int position;

    OrderDetailClickListener(OrderListAdapter adapter, OrderViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        Intent in;
        // The button text set by OrderListAdapter.getView is the only record of the row's state
        // here, so changing those labels in the adapter changes this routing.
        if (holder.detailButton.getText().toString().trim().equals("待付款")) {
            in = new Intent();
            in.setClass(adapter.fragment.getActivity(), MyPresetOrderActivity.class);
            in.putExtra("id", adapter.fragment.orderList.get(position).getAd_id());
            adapter.fragment.startActivity(in);
        } else {
            in = new Intent(adapter.fragment.getActivity(),
                    MyOrderDetailListActiivty.class);
            in.putExtra("adId", adapter.fragment.orderList
                    .get(position).getAd_id());
            // Labels map to statuses as "待验收" to "2", "已付款" to "1" and "已验收" to "3"; any other
            // label sends no order_status.
            if (holder.detailButton.getText().toString().trim().equals("待验收")) {
                in.putExtra("order_status", "2");
            }
            if (holder.detailButton.getText().toString().trim().equals("已付款")) {
                in.putExtra("order_status", "1");
            }
            if (holder.detailButton.getText().toString().trim().equals("已验收")) {
                in.putExtra("order_status", "3");
            }
            in.putExtra("isSure", true);
            in.putExtra("userType", "1");
            adapter.fragment.startActivityForResult(in, 1);
        }

    }
}
