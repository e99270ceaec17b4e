/*
 * Binds the activity's historyItems list to rows of the my_appeal_item layout. It reads the list
 * directly on each call, so it shows whatever HistoryCallBack has appended. Rows are recycled
 * through a HistoryViewHolder kept as the view tag, so every field is rewritten on each bind, not
 * only when the row is inflated. Each row's button gets its own HistoryItemClickListener for that
 * row's position.
 */
package com.syvonix.onemedia.selfmedia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvonix.onemedia.beans.HistBean;
import com.syvonix.onemedia.utils.DateUtils;
import com.syvonix.onemedia.utils.RoundedCornersTransformation;
import com.pellemex.linzhilin.R;

class HistoryAdapter extends BaseAdapter
{

    /**
     * Owning activity. Its historyItems list is the data source, and HistoryCallBack appends to
     * that same list.
     */
    final HositroyActivity       activity;

    @Override
    public int getCount()
    {
        return activity.historyItems.size();
    }

    @Override
    public Object getItem(int position)
    {
        return activity.historyItems.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position also serves as the id, so ids follow list order and are not tied to items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        HistoryViewHolder holder;
        // Only a null convertView inflates the layout and looks up child views. A recycled view
        // reuses the holder saved in its tag, which avoids repeated findViewById calls.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(activity).inflate(R.layout.my_appeal_item, null);
            holder = new HistoryViewHolder(HistoryAdapter.this);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_item_appeal_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_item_appeal_medianame);
            holder.titleView2 = (TextView) convertView.findViewById(R.id.tv_item_appeal_title);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_item_appeal_createtime);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_item_appeal_price);
            holder.appealButton = (Button) convertView.findViewById(R.id.tv_item_appeal_addappeal);
            convertView.setTag(holder);
        }
        else
        {
            holder = (HistoryViewHolder) convertView.getTag();
        }

        // Loading through Glide replaces a recycled row's old icon with this item's image, and the
        // placeholder shows until the image arrives.
        Glide.with(activity).load(((HistBean) activity.historyItems.get(position)).getImage_url())
                .transform(new RoundedCornersTransformation(activity))
                .placeholder(R.drawable.icon_addpic_unfocused).into(holder.iconView);

        holder.titleView.setText(((HistBean) activity.historyItems.get(position)).getMedia_name());

        // Button styling is set again on every bind, because a recycled row keeps whatever state
        // it had before.
        holder.appealButton.setBackgroundResource(R.drawable.text_white_bg_seletor);
        holder.appealButton.setText("");
        holder.appealButton.setTextColor(activity.getResources().getColor(R.color.text_color_black));
        // price arrives in cents
        double priceDouble = Double.valueOf(((HistBean) activity.historyItems.get(position)).getPrice());
        // For example, a price string "1250" becomes 12.5 and is shown as "12.5". A null or
        // non-numeric price makes Double.valueOf throw.
        double priceDouble2 = priceDouble / 100;
        holder.priceView.setText(priceDouble2 + "");
        holder.titleView2.setText(((HistBean) activity.historyItems.get(position)).getTitle());
        holder.timeView.setText(DateUtils.formatDate(((HistBean) activity.historyItems.get(position)).getCreate_time()));
        // A new listener on each bind captures the current position, so a recycled button never
        // opens the item it showed earlier.
        holder.appealButton.setOnClickListener(new HistoryItemClickListener(HistoryAdapter.this, position));
        return convertView;
    }

    HistoryAdapter(HositroyActivity activity)
    {
        super();
        this.activity = activity;
    }

}
