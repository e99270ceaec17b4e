/*
 * Toggles which month row of TransactionMonthAdapter is expanded.
 */
package com.syvonix.onemedia.adapter;

import android.view.View;

class MonthClickListener implements View.OnClickListener {

    final TransactionMonthAdapter adapter;
    private final int position;

    MonthClickListener(TransactionMonthAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        // Tapping the open month collapses it at once. Tapping another month only records the
        // selection and fetches its details; the row expands when the response refreshes the list.
        if (adapter.selectedPosition == position) {
            adapter.selectedPosition = -1;
            adapter.notifyDataSetChanged();
        } else {
            adapter.selectedPosition = position;
            adapter.loadMonthDetails(adapter.months.get(position).getTransfer_year_month().toString().trim());
        }
    }

}
