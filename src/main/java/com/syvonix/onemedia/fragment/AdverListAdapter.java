/*
 * Adapts the fragment's advList to list rows. getView inflates a row only when no recycled view is
 * given, caches its children in an AdverViewHolder stored as the view's tag, then fills in tags,
 * title, date range, budget, platform name, status button and logo from the ad at that position.
 * Each bind attaches new row and button listeners that carry the position. Count and items are
 * read live from fragment.advList, so the list shows changes there once it is redrawn.
 */
package com.syvonix.onemedia.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.common.view.CustomFlowLayout;
import com.syvonix.onemedia.utils.DateUtils;
import com.pellemex.linzhilin.R;

class AdverListAdapter extends BaseAdapter {

    final AdvertiserFragment fragment;

    AdverListAdapter(AdvertiserFragment f) {
        fragment = f;
    }

    @Override
    public int getCount() {
        // Size comes straight from fragment.advList; a null list would throw here.
        return fragment.advList.size();
    }

    @Override
    public Object getItem(int item) {
        return fragment.advList.get(item);
    }

    @Override
    public long getItemId(int id) {
        // The item id is simply the position passed in.
        return id;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AdverViewHolder holder;
        // Only a fresh row inflates the layout and looks up children; recycled rows reuse the
        // holder kept in their tag.
        if (convertView == null) {
            holder = new AdverViewHolder(this);

            LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
            convertView = inflater.inflate(R.layout.item_adver_listview_layout, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_adver_what);
            holder.platformNameText = (TextView) convertView.findViewById(R.id.tv_adver_plat_name);
            holder.publishTimeText = (TextView) convertView.findViewById(R.id.tv_publish_time);
            holder.actionButton = (Button) convertView.findViewById(R.id.btn_chose);
            holder.tagsLayout = (CustomFlowLayout) convertView.findViewById(R.id.flow_label);
            holder.budgetText = (TextView) convertView.findViewById(R.id.tv_total_money);
            holder.logoImage = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.bidLayout = (LinearLayout) convertView.findViewById(R.id.liner_jiedan);

            convertView.setTag(holder);
        } else {
            holder = (AdverViewHolder) convertView.getTag();
        }
        // A recycled row still holds the previous ad's tag views, so the flow layout is emptied
        // before this ad's industry tags are added.
        holder.tagsLayout.removeAllViews();
        String industry = fragment.advList.get(position).getTrade();
        // Ads with no industry string get no tags, leaving the emptied layout blank.
        if (!TextUtils.isEmpty(industry)) {
            DictCache.addIndustryFlowViews(industry, fragment.getActivity(), holder.tagsLayout);
        }
        // set title
        int theType = fragment.advList.get(position).getAd_type();
        String categoryType = DictCache.getCategoryName(theType);
        holder.titleText.setText(categoryType);

        // Start and end times are strings parsed with Long.valueOf, formatted by DateUtils and
        // joined by a separator character; a non-numeric value throws NumberFormatException.
        holder.publishTimeText.setText(DateUtils.formatDate(Long.valueOf(fragment.advList.get(position).getStart_time())) + "至" + DateUtils.formatDate(Long.valueOf(fragment.advList.get(position).getEnd_time())));

        // The budget is divided by 100 before display, so a stored "12345" shows as ￥123.45 and
        // "500" as ￥5.0, the double printed by string concatenation.
        holder.budgetText.setText("￥" + (Double.valueOf(fragment.advList.get(position).getBudget()) / 100) + "");

        holder.platformNameText.setText(fragment.advList.get(position).getAd_title());
        if (fragment.orderStatus == 1) {
            holder.actionButton.setText("接单中");
        } else {
            holder.actionButton.setText("营销中");
        }

        // Colors follow the label just set: the marketing label gets lanse text and background,
        // the order-taking label blue_bg text on huangse.
        if (holder.actionButton.getText().toString().trim().equals("营销中")) {
            holder.actionButton.setTextColor(fragment.getActivity().getResources().getColor(R.color.lanse));
            holder.actionButton.setBackgroundResource(R.drawable.lanse);
        }

        if (holder.actionButton.getText().toString().trim().equals("接单中")) {
            holder.actionButton.setTextColor(fragment.getActivity().getResources().getColor(R.color.blue_bg));
            holder.actionButton.setBackgroundResource(R.drawable.huangse);
        }

        // Glide shows the rounded default logo until the ad's logo loads, then center-crops it.
        Glide.with(fragment.getActivity()).load(fragment.advList.get(position).getLogo_url()).centerCrop().placeholder(R.drawable.default_logo_yuanjiao).into(holder.logoImage);

        // Listeners are replaced on every bind, so a recycled view acts on its new position rather
        // than the one it showed before.
        convertView.setOnClickListener(new AdverItemClickListener(this, position));
        holder.actionButton.setOnClickListener(new AdverButtonClickListener(this, position));
        return convertView;
    }
}
