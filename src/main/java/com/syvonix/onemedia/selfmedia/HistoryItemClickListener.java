/*
 * Opens HositoryShootActivity for one history row. It passes the whole item, serialized with the
 * activity's Gson, under "json", and its order id under "orderid". The position is fixed when the
 * adapter binds the row and is used to index historyItems at click time.
 */
package com.syvonix.onemedia.selfmedia;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.beans.HistBean;

class HistoryItemClickListener implements View.OnClickListener
{

    final HistoryAdapter adapter;
    private final int         position;

    @Override
    public void onClick(View v)
    {
        String josnString = adapter.activity.gson.toJson(adapter.activity.historyItems.get(position));
        adapter.activity.startActivity(new Intent(adapter.activity, HositoryShootActivity.class)
                .putExtra("json", josnString).putExtra("orderid", ((HistBean) adapter.activity.historyItems
                        .get(position)).getOrder_id()));
    }

    HistoryItemClickListener(HistoryAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

}
