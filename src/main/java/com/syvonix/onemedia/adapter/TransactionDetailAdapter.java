/*
 * Lists the transactions of one month inside an expanded month row. It binds description, amount,
 * status and date from each TransactionInsideItemBean. The beans arrive already formatted by
 * TransactionCallback, so this adapter only copies strings into views. TransactionMonthAdapter
 * creates a new instance each time it binds the selected month.
 */
package com.syvonix.onemedia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvonix.onemedia.beans.TransactionInsideItemBean;
import com.pellemex.linzhilin.R;

import java.util.List;

public class TransactionDetailAdapter extends BaseAdapter {

    private List<TransactionInsideItemBean> items;
    private Context context;

    public TransactionDetailAdapter(Context context, List<TransactionInsideItemBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, as happens when no month details have been loaded.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TransactionInsideItemBean bean = items.get(position);
        TransactionViewHolder holder = null;
        // Rows are recycled through a TransactionViewHolder tag, and all four fields are set on
        // every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.transaction_item, parent, false);
            holder = new TransactionViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_transaction_title);
            holder.money = (TextView) convertView.findViewById(R.id.tv_transaction_money);
            holder.type = (TextView) convertView.findViewById(R.id.tv_transaction_type);
            holder.time = (TextView) convertView.findViewById(R.id.tv_transaction_time);
            convertView.setTag(holder);
        } else {
            holder = (TransactionViewHolder) convertView.getTag();
        }

        holder.title.setText(bean.getTransfer_desc());
        // Amount and status are already text: the amount converted from hundredths, and the status
        // mapped by TransactionMonthAdapter.statusText.
        holder.money.setText(bean.getTransfer_amount());
        holder.type.setText(bean.getTransfer_status());
        holder.time.setText(bean.getTransfer_date());
        return convertView;
    }
}
