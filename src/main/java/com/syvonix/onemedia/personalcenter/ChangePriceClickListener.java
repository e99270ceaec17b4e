/*
 * Opens ChangePriceActivity for the order at the position captured at bind time. It passes the
 * order's id, change_price, order_id and the whole bean serialized with Gson. Because
 * startActivityForResult is called on the fragment with request code 2, the result comes back to
 * that fragment.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

class ChangePriceClickListener implements View.OnClickListener {
    final AdOrderAdapter adapter;
    private final int position;
    ChangePriceClickListener(AdOrderAdapter adapter,int position) {
        this.adapter = adapter;
        this.position=position;
    }

    @Override
    public void onClick(View arg0) {
        // The id is turned into a string by concatenating it with an empty string; the bean is
        // read from receivedList at tap time.
        adapter.fragment.startActivityForResult(
                new Intent(adapter.fragment.getActivity(), ChangePriceActivity.class)
                        .putExtra("id", adapter.fragment.receivedList.get(position).getId() + "")
                        .putExtra("change_price",
                                adapter.fragment.receivedList.get(position).getChange_price())
                        .putExtra("bean", adapter.fragment.gson.toJson(adapter.fragment.receivedList.get(position)))
                        .putExtra("orderid",
                                adapter.fragment.receivedList.get(position).getOrder_id()), 2);
    }
}
