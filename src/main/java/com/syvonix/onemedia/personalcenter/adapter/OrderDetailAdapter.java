/*
 * Shows OrderDetailBean rows through a BaseAdapter, using the same row layout as the join list.
 * getView inflates a row and an OrderViewHolder only when no recycled view is passed; otherwise it
 * reuses the holder kept in the view's tag. It then fills every field from orders.get(position).
 * One adapter-wide status string picks the button style for all rows. The click listeners built on
 * each call capture the position and read this adapter's orders, context and listener.
 */
package com.syvonix.onemedia.personalcenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.beans.OrderDetailBean;
import com.syvonix.onemedia.common.view.CustomFlowLayout;
import com.syvonix.onemedia.utils.LevelImageHelper;
import com.syvonix.onemedia.utils.RoundedCornersTransformation;
import com.pellemex.linzhilin.R;

import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {
    /**
     * Read directly by the image click listeners as well as by getView, so it must stay
     * index-aligned with what the list shows.
     */
    List<OrderDetailBean> orders;
    Context context;
    /**
     * Compared with "1", "2" and "3" in getView; it must be non-null, since equals is called on
     * it.
     */
    private String status;
    OrderActionListener listener;
    private RoundedCornersTransformation helper;

    public OrderDetailAdapter(Context context, List<OrderDetailBean> orders, String status) {

        this.context = context;
        this.orders = orders;
        helper = new RoundedCornersTransformation(this.context);
        this.status = status;
    }

    public void setListener(OrderActionListener l) {
        this.listener = l;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder = null;
        // A null convertView means no recycled row: inflate one, look up each view once, and store
        // the holder as the tag so later calls skip the findViewById lookups.
        if (null == convertView) {
            holder = new OrderViewHolder(this);
            // With a null parent the row is not attached here; the list adds the returned view
            // itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pub_media, null);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_maring_detail_head);
            holder.statusButton = (Button) convertView.findViewById(R.id.btn_indidual_edit);
            holder.levelImage = (ImageView) convertView.findViewById(R.id.iv_leavl);
            holder.qrImage = (ImageView) convertView.findViewById(R.id.imageView2);
            holder.labelLayout = (CustomFlowLayout) convertView.findViewById(R.id.flow_label);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.sexText = (TextView) convertView.findViewById(R.id.tv_sex);
            holder.regionText = (TextView) convertView.findViewById(R.id.tv_quanguo);
            // The button is made visible once per inflated row, and nothing later hides it.
            holder.statusButton.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        com.bumptech.glide.Glide.with(context).load(orders.get(position).getImage_url()).transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{helper}).placeholder(R.drawable.icon_addpic_unfocused).into(holder.image);
        com.bumptech.glide.Glide.with(context).load(orders.get(position).getQr_code_url()).transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{helper}).placeholder(R.drawable.icon_addpic_unfocused).into(holder.qrImage);
        // New listeners are made on every call, so the captured position matches the order now
        // shown in a recycled row.
        holder.image.setOnClickListener(new OrderImageClickListener(this, position));
        holder.qrImage.setOnClickListener(new OrderImagePreviewListener(this, position));
        holder.titleText.setText(orders.get(position).getMedia_name());

        // A level that is empty or the literal text "null" shows level 0; anything else must parse
        // as an int, so "3" shows level 3.
        if (!TextUtils.isEmpty(orders.get(position).getLevel())&&!orders.get(position).getLevel().equals("null")) {
            LevelImageHelper.setLevelImage(context, Integer.parseInt(orders.get(position).getLevel()), holder.levelImage);
        } else {
            LevelImageHelper.setLevelImage(context, 0, holder.levelImage);  //无等级
        }
        String sex = orders.get(position).getGender();
        // "1" shows 男, "2" shows 女, and any other non-empty value shows 不限. An empty gender shows
        // no text.
        if (!TextUtils.isEmpty(sex)) {
            if (sex.equals("1")) {
                holder.sexText.setText("男");
            } else if (sex.equals("2")) {
                holder.sexText.setText("女");
            } else {
                holder.sexText.setText("不限");
            }
        } else {
            holder.sexText.setText("");
        }
        String region = orders.get(position).getRegion();
        // "1" shows 全国, and other values must be numeric area codes. An empty region shows no
        // text.
        if (!TextUtils.isEmpty(region)) {
            if (region.equals("1")) {
                holder.regionText.setText("全国");
            } else {
                holder.regionText.setText(DictCache.getAreaName(Integer.parseInt(region)));
            }
        } else {
            holder.regionText.setText("");
        }

        // Clearing first keeps a recycled row from holding chips of its earlier order; industry
        // chips come before tag chips.
        holder.labelLayout.removeAllViews();
        String industry = orders.get(position).getTrade();
        if (!TextUtils.isEmpty(industry)) {
            DictCache.addIndustryFlowViews(industry, context, holder.labelLayout);
        }
        String labels = orders.get(position).getLabel();
        if (!TextUtils.isEmpty(labels)) {
            DictCache.addTagFlowViews(labels, context, holder.labelLayout);
        }

        // Only "1", "2" and "3" restyle the button, and because status is the same for every row,
        // all rows look alike; other values leave the text and style from the layout.
        if (status.equals("1")) {
            holder.statusButton.setBackgroundResource(R.drawable.text_white_bg_seletor);
            holder.statusButton.setTextColor(context.getResources().getColor(R.color.text_color_black));
            holder.statusButton.setText("已付款");
        }
        if (status.equals("2")) {
            holder.statusButton.setBackgroundResource(R.drawable.text_white_bg_seletor);
            holder.statusButton.setTextColor(context.getResources().getColor(R.color.text_color_black));
            holder.statusButton.setText("待验收");
        }
        if (status.equals("3")) {
            holder.statusButton.setBackgroundResource(R.drawable.huibai);
            holder.statusButton.setTextColor(context.getResources().getColor(R.color.huibai));
            holder.statusButton.setText("已验收");
        }
        holder.statusButton.setOnClickListener(new OrderActionClickListener(this, position));
        return convertView;
    }
}
