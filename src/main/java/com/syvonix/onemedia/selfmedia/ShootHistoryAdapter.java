/*
 * Binds the activity's feeds list to item_feedback_shoot rows, each showing a creation time and a
 * strip of images built from the item's comma-separated URL string. Rows are recycled through
 * ShootViewHolder, but the image strip is cleared and rebuilt on every bind. Each image gets an
 * ImagePreviewClickListener that holds the row's URL array and that image's index.
 */
package com.syvonix.onemedia.selfmedia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvonix.onemedia.beans.FeedBean;
import com.syvonix.onemedia.utils.DateUtils;
import com.pellemex.linzhilin.R;

class ShootHistoryAdapter extends BaseAdapter
{

    final HositoryShootActivity      activity;

    @Override
    public int getCount()
    {
        return activity.feeds.size();
    }

    @Override
    public Object getItem(int position)
    {
        return activity.feeds.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ShootViewHolder holder;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_feedback_shoot, null);
            holder = new ShootViewHolder(ShootHistoryAdapter.this);
            holder.imageContainer = (LinearLayout) convertView.findViewById(R.id.ll_img);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ShootViewHolder) convertView.getTag();
        }

        String imageUrlArrays = ((FeedBean) activity.feeds.get(position)).getImage_urls();
        // For example, a value with two commas gives three URLs and three image views. A null
        // value throws here.
        String[] url = imageUrlArrays.split(",");

        // Clearing first is required because a recycled row still holds the previous item's
        // images, which would otherwise stay in front of the new ones.
        holder.imageContainer.removeAllViews();
        for (int i = 0; i < url.length; i++)
        {
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ScaleType.FIT_XY);
            // The layout params and padding come from the activity and are shared by every image
            // view.
            imageView.setLayoutParams(activity.itemLayoutParams);
            imageView.setPadding(activity.padding, activity.padding, activity.padding, activity.padding);
            Glide.with(activity).load(url[i]).placeholder(R.drawable.icon_addpic_unfocused).into(imageView);
            holder.imageContainer.addView(imageView);
            imageView.setOnClickListener(new ImagePreviewClickListener(ShootHistoryAdapter.this, url, i));
        }
        holder.timeView.setText(DateUtils.formatDate(((FeedBean) activity.feeds.get(position)).getCreate_time()));
        return convertView;
    }

    ShootHistoryAdapter(HositoryShootActivity activity)
    {
        super();
        this.activity = activity;
    }

}
