/*
 * Lists quotation items, each with a title and a price, and caches the two TextViews in an
 * OfferViewHolder row tag. Every bind also attaches an OfferClickListener to the whole row, which
 * toasts that row's position.
 */
package com.syvonix.onemedia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvonix.onemedia.beans.PublicAddKanliQuotationItemBean;
import com.pellemex.linzhilin.R;

import java.util.List;

/**
 * 报价选择适配器 *
 */
public class OfferAdapter extends BaseAdapter {

    Context context;
    private List<PublicAddKanliQuotationItemBean> items;
    /**
     * This is overwritten on every getView call, so it holds only the most recently bound item and
     * not a user selection.
     */
    private PublicAddKanliQuotationItemBean currentItem;

    public OfferAdapter(Context context, List<PublicAddKanliQuotationItemBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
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
        // The holder is always assigned in one of the two branches below. Recycled rows carry the
        // tag set on first inflation.
        OfferViewHolder holder = null;
        currentItem = items.get(position);
        if (convertView == null) {
            holder = new OfferViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.choose_offer_item, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_choose_item_title);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_choose_item_price);
            convertView.setTag(holder);
        } else {
            holder = (OfferViewHolder) convertView.getTag();
        }
        holder.titleView.setText(currentItem.getTitle());
        holder.priceView.setText(currentItem.getPrice());

        // The listener is replaced on each bind, so a recycled row reports its current position.
        convertView.setOnClickListener(new OfferClickListener(this, position));

        return convertView;
    }

}
