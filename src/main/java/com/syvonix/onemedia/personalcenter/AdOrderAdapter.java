/*
 * Supplies the rows of the received-order list straight from fragment.receivedList, so the list
 * shows whatever that list holds when notifyDataSetChanged is called. getView reuses recycled rows
 * through an AdOrderViewHolder kept in the view tag. It fills in type, date range, title and logo,
 * shows the change-price button only for eligible orders, and styles the status button by
 * order_status. Every bind attaches new click listeners that carry the row position and read
 * receivedList again when tapped.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.utils.DateUtils;
import com.pellemex.linzhilin.R;

class AdOrderAdapter extends BaseAdapter {
    final MyReceivedFragment fragment;

    AdOrderAdapter(MyReceivedFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public int getCount() {
        return fragment.receivedList.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.receivedList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are removed or inserted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AdOrderViewHolder holder;
        // Only new rows are inflated and searched with findViewById; recycled rows already carry
        // their holder as the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_myreceviedadv_layout,
                    null);
            holder=new AdOrderViewHolder(this);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_my_pu_dowhat);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_mp_time);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_mp_platom);
            holder.statusButton = (Button) convertView.findViewById(R.id.btn_mp_status);
            holder.changePriceButton = (Button) convertView.findViewById(R.id.btn_changeprice);
            holder.logoView = (ImageView) convertView.findViewById(R.id.iv_head);
            convertView.setTag(holder);
        }else{
            holder=(AdOrderViewHolder) convertView.getTag();
        }
        // ad_type and the two time fields are strings parsed here, so a non-numeric value throws
        // NumberFormatException while binding.
        holder.typeView.setText(DictCache.getCategoryName(Integer
                .valueOf(fragment.receivedList.get(position).getAd_type())));
        // Both times are parsed as longs, formatted by DateUtils and joined by "至" into a range.
        holder.timeView.setText(DateUtils.formatDate(Long
                .valueOf(fragment.receivedList.get(position).getStart_time())) + "至"
                + DateUtils.formatDate(Long
                        .valueOf(fragment.receivedList.get(position).getEnd_time())));
        holder.titleView.setText(fragment.receivedList.get(position).getAd_title());

        fragment.imageLoader.display(holder.logoView, fragment.receivedList.get(position).getLogo_url());
        // The button shows only when change_price is non-null, is not the text "null", is not "0",
        // and order_status is "1". E.g. change_price "50" with status "1" shows it, while "0", or
        // status "3", hides it. Both branches set visibility because a recycled row keeps its
        // previous state.
        if (fragment.receivedList.get(position).getChange_price() != null
                && !fragment.receivedList.get(position).getChange_price().equals("null")
                && !fragment.receivedList.get(position).getChange_price()
                        .equals("0")
                && "1".equals(fragment.receivedList.get(position).getOrder_status())) {
            holder.changePriceButton.setVisibility(View.VISIBLE);
        } else {
            holder.changePriceButton.setVisibility(View.GONE);
        }

        // New listeners on every bind make a recycled row act on its current position, not the one
        // it was first built for.
        holder.logoView.setOnClickListener(new LogoClickListener2(this, position));

        holder.changePriceButton.setOnClickListener(new ChangePriceClickListener(this, position));

        // Maps order_status to label, text colour and background; 0 and 2 look the same ("已撤销"). A
        // value outside 0–5 hits default and leaves the recycled row's previous style.
        switch (Integer.valueOf(fragment.receivedList.get(position).getOrder_status())) {
        case 0:
            holder.statusButton.setTextColor(fragment.getResources().getColor(R.color.huise));
            holder.statusButton.setText("已撤销");
            holder.statusButton.setBackgroundResource(R.drawable.huise);
            break;
        case 1:
            holder.statusButton.setTextColor(fragment.getResources().getColor(R.color.blue_bg));
            holder.statusButton.setText("接单中");
            holder.statusButton.setBackgroundResource(R.drawable.huangse);
            break;
        case 2:
            holder.statusButton.setTextColor(fragment.getResources().getColor(R.color.huise));
            holder.statusButton.setText("已撤销");
            holder.statusButton.setBackgroundResource(R.drawable.huise);
            break;
        case 3:
            holder.statusButton.setTextColor(fragment.getResources().getColor(R.color.lanse));
            holder.statusButton.setText("营销中");
            holder.statusButton.setBackgroundResource(R.drawable.lanse);
            break;
        case 4:
            holder.statusButton.setTextColor(fragment.getResources().getColor(R.color.huibai));
            holder.statusButton.setText("已结束");
            holder.statusButton.setBackgroundResource(R.drawable.huibai);
            break;
        case 5:
            holder.statusButton.setTextColor(fragment.getResources().getColor(R.color.hongse));
            holder.statusButton.setText("已过期");
            holder.statusButton.setBackgroundResource(R.drawable.hongse);
            break;

        default:
            break;
        }

        holder.statusButton.setOnClickListener(new OrderStatusClickListener(this, position));

        // EmptyLongClickListener returns false, reporting the row's long press as not consumed.
        convertView.setOnLongClickListener(new EmptyLongClickListener(this));
        return convertView;
    }

}
