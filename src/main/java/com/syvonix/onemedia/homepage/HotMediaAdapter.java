/*
 * Renders the activity's hotMediaList as rows for HotListActivity. The adapter keeps no copy of
 * the data: the count and the items are read from the activity's list on each call, so rows
 * appended there appear after notifyDataSetChanged. Each row is bound through a HotViewHolder and
 * gets three click listeners that carry the row position: image preview, detail screen, and spread
 * order.
 */
package com.syvonix.onemedia.homepage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvonix.onemedia.utils.LevelImageHelper;
import com.pellemex.linzhilin.R;

class HotMediaAdapter extends BaseAdapter {
    final HotListActivity activity;

    HotMediaAdapter(HotListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.hotMediaList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.hotMediaList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotViewHolder holder;

        // A new row is inflated and its child views are looked up once. Recycled views get their
        // holder back from the tag instead of searching again.
        if (convertView == null) {
            holder = new HotViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_hotlist_layout, null);

            holder.titleView = (TextView) convertView.findViewById(R.id.tv_hot_title);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_orderCount);
            holder.nameView = (TextView) convertView.findViewById(R.id.textView89);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon_hot);
            holder.levelView = (ImageView) convertView.findViewById(R.id.tv_level1);

            convertView.setTag(holder);
        } else {
            holder = (HotViewHolder) convertView.getTag();
        }

        holder.titleView.setText(activity.hotMediaList.get(position).getMedia_name());
        holder.titleView.setTextColor(activity.getResources().getColor(R.color.title_colocr));

        // The listeners are created on every bind, not only when the row is inflated, so a
        // recycled row always points at the position it now shows.
        holder.iconView.setOnClickListener(new HotImageClickListener(this, position));
        holder.titleView.setOnClickListener(new HotMediaDetailClickListener(this, position));
        holder.nameView.setOnClickListener(new HotSpreadClickListener(this, position));

        // An empty or null level becomes 0. Otherwise the string is parsed as an integer, so "3"
        // gives level 3 for LevelImageHelper.
        int level = TextUtils.isEmpty(activity.hotMediaList.get(position).getLevel()) ? 0 :
                Integer.parseInt(activity.hotMediaList.get(position).getLevel());
        LevelImageHelper.setLevelImage(activity, level, holder.levelView);

        holder.countView.setText(activity.hotMediaList.get(position).getC());
        holder.nameView.setText(activity.hotMediaList.get(position).getName());
        // The icon loads with the activity's shared roundedCorners transformation and shows the
        // placeholder drawable until the image arrives.
        com.bumptech.glide.Glide.with(activity)
                .load(activity.hotMediaList.get(position).getImage_url())
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{activity.roundedCorners})
                .placeholder(R.drawable.icon_addpic_unfocused)
                .into(holder.iconView);
        return convertView;
    }
}
