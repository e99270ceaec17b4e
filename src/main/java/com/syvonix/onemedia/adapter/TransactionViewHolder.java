/*
 * Caches the four text views of one transaction row.
 */
package com.syvonix.onemedia.adapter;

import android.widget.TextView;

class TransactionViewHolder {
    TextView title;
    TextView money;
    TextView type;
    TextView time;
}
