/*
 * Backs the price grid directly with the activity's prices list, without a copy, so changes made
 * by the click listener show after notifyDataSetChanged. Each row shows a checkbox for the chosen
 * flag, the title, and the price divided by 100. getChosenItems collects the flagged beans.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syvonix.onemedia.beans.ChosePriceBean;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

class ChosePriceAdapter extends BaseAdapter {

    final ChosePriceActivity activity;


    ChosePriceAdapter(ChosePriceActivity activity) {
        this.activity = activity;
    }


    /**
     * Walks the list in order and returns a new list of the chosen beans, which is empty when none
     * is chosen.
     */
    public List<ChosePriceBean> getChosenItems() {
        List<ChosePriceBean> result = new ArrayList<ChosePriceBean>();
        for (ChosePriceBean bean : activity.prices) {
            if (bean.isChose())
                result.add(bean);
        }
        return result;
    }

    @Override
    public int getCount() {
        return activity.prices.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.prices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since beans are addressed only by index.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChosePriceViewHolder holder = null;
        // A row is inflated once and its views are cached in a holder stored as the tag; recycled
        // rows reuse the holder and only have their values rebound.
        if (convertView == null) {
            holder = new ChosePriceViewHolder(ChosePriceAdapter.this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.choose_offer_item, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.imageView12222);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_choose_item_title);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_choose_item_price);
            convertView.setTag(holder);
        } else {
            holder = (ChosePriceViewHolder) convertView.getTag();
        }
        holder.checkBox.setChecked(activity.prices.get(position).isChose());
        holder.titleView.setText(activity.prices.get(position).getTitle());
        // The price is converted to a Double and divided by 100, so 2500 shows as 25.0.
        holder.priceView.setText(Double.valueOf(activity.prices.get(position).getPrice()) / 100 + "");
        return convertView;
    }
}
