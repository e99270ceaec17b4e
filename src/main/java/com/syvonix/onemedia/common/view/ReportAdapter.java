/*
 * Supplies the rows of a list in ReportDialog by reading the owner's jubaoList on every call, so
 * the rows follow that list's current contents. Each row is a jubao_item layout whose text shows
 * the entry's name. Row views are recycled, with a ReportItemHolder stored in each view's tag to
 * find its TextView again.
 */
package com.syvonix.onemedia.common.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pellemex.linzhilin.R;

class ReportAdapter extends BaseAdapter {

    final ReportDialog owner;

    ReportAdapter(ReportDialog reportDialog) {
        this.owner = reportDialog;
    }

    @Override
    public int getCount() {
        // Count and items are read from the owner's list on each call, not from a copy.
        return owner.jubaoList.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.jubaoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever entries move within the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReportItemHolder reportItemHolder;
        // A new row is inflated only when no recycled view is passed; otherwise the holder stored
        // in its tag supplies the TextView without another findViewById.
        if (convertView == null) {
            reportItemHolder = new ReportItemHolder(this);
            // Inflated with a null parent, so the row root's XML layout parameters are not
            // resolved against the list.
            convertView = LayoutInflater.from(owner.context).inflate(R.layout.jubao_item, null);
            reportItemHolder.label = (TextView) convertView.findViewById(R.id.textView1);
            convertView.setTag(reportItemHolder);
        } else {
            reportItemHolder = (ReportItemHolder) convertView.getTag();
        }
        // Each call reads the entry's name afresh, so a recycled row always shows the current
        // position's text.
        String name = owner.jubaoList.get(position).getName();
        reportItemHolder.label.setText(name);
        return convertView;
    }
}
