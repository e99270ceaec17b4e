/*
 * Caches a month row's date, total, income and nested transaction list views.
 */
package com.syvonix.onemedia.adapter;

import android.widget.TextView;

import com.syvonix.onemedia.common.view.MyListView;

class TransactionMonthHolder {
    TextView date;
    TextView allMoney;
    TextView income;
    MyListView listView;
}
