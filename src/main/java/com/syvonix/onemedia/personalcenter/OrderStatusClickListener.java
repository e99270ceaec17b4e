/*
 * Opens AdvRecevingActivity from an order's status button. It passes the order id as a string, the
 * fragment's mediaType as "platom", and a TAG label chosen by order_status. The order is read from
 * receivedList at tap time, using the position captured when the row was bound.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.adver.AdvRecevingActivity;

class OrderStatusClickListener implements View.OnClickListener {
    final AdOrderAdapter adapter;
    private final int position;

    OrderStatusClickListener(AdOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View arg0) {
        // Statuses 0 to 5 each get their own TAG: 0 "申请中", 1 "接单中", 2 "已撤销", 3 "营销中", 4 "已结束", 5
        // "已过期". Unlike the row label, status 0 is sent as "申请中". Any other number opens nothing,
        // and a non-numeric status throws NumberFormatException before the switch.
        switch (Integer.valueOf(adapter.fragment.receivedList.get(position).getOrder_status())) {
                case 0:
                    adapter.fragment.startActivity(
                            new Intent(adapter.fragment.getActivity(), AdvRecevingActivity.class)
                                    .putExtra("id", adapter.fragment.receivedList.get(position).getId() + "")
                                    .putExtra("platom", adapter.fragment.mediaType).putExtra("TAG", "申请中"));
                    break;
                // Sends the same three extras as the other cases, but builds the Intent with
                // setClass on an empty Intent instead of the two-argument constructor.
                case 1: {
                    Intent intent = new Intent();
                    intent.setClass(adapter.fragment.getActivity(), AdvRecevingActivity.class);
                    intent.putExtra("id", adapter.fragment.receivedList.get(position).getId() + "")
                            .putExtra("platom", adapter.fragment.mediaType).putExtra("TAG", "接单中");
                    adapter.fragment.startActivity(intent);
                    break;
                }
                case 2:
                    adapter.fragment.startActivity(
                            new Intent(adapter.fragment.getActivity(), AdvRecevingActivity.class)
                                    .putExtra("id", adapter.fragment.receivedList.get(position).getId() + "")
                                    .putExtra("platom", adapter.fragment.mediaType).putExtra("TAG", "已撤销"));
                    break;
                case 3:
                    adapter.fragment.startActivity(
                            new Intent(adapter.fragment.getActivity(), AdvRecevingActivity.class)
                                    .putExtra("id", adapter.fragment.receivedList.get(position).getId() + "")
                                    .putExtra("platom", adapter.fragment.mediaType).putExtra("TAG", "营销中"));
                    break;
                case 4:
                    adapter.fragment.startActivity(
                            new Intent(adapter.fragment.getActivity(), AdvRecevingActivity.class)
                                    .putExtra("id", adapter.fragment.receivedList.get(position).getId() + "")
                                    .putExtra("platom", adapter.fragment.mediaType).putExtra("TAG", "已结束"));
                    break;
                case 5:
                    adapter.fragment.startActivity(
                            new Intent(adapter.fragment.getActivity(), AdvRecevingActivity.class)
                                    .putExtra("id", adapter.fragment.receivedList.get(position).getId() + "")
                                    .putExtra("platom", adapter.fragment.mediaType).putExtra("TAG", "已过期"));
                    break;
            
                default:
                    break;
                }
    }
}
