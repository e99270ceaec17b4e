/*
 * Shows ShensuAdvDetailsActivity's mediaList as list rows and reads the activity's list on every
 * call. Each row is inflated once and its views are cached in a ViewHolder2 stored as the view's
 * tag. Every getView then rebinds the images, texts, tags, level icon and action button from the
 * entry at that position. Taps on the head image, QR image and action button go to
 * ImageClickListener, QrCodeClickListener and DetailClickListener, each built with this adapter
 * and the row position.
 */
package com.syvonix.onemedia.personalcenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.common.view.CustomFlowLayout;
import com.syvonix.onemedia.utils.LevelImageHelper;
import com.pellemex.linzhilin.R;

class RecMediaAdapter extends BaseAdapter {
    final ShensuAdvDetailsActivity activity;

    RecMediaAdapter(ShensuAdvDetailsActivity shensuadvdetailsactivity) {
        activity = shensuadvdetailsactivity;
    }

    public int getCount() {
        // The list is read through the activity each time because RecMediaCallBack replaces
        // mediaList with a new list.
        return activity.mediaList.size();
    }

    public Object getItem(int i) {
        return activity.mediaList.get(i);
    }

    public long getItemId(int i) {
        // The position is used as the id, so ids change when the list changes.
        return i;
    }

    public View getView(final int position, View view, ViewGroup viewgroup) {
        ViewHolder2 viewHolder;
        // A recycled view already carries its ViewHolder2 tag, so inflating and the findViewById
        // lookups happen only for new rows.
        if (view == null) {
            viewHolder = new ViewHolder2(this);
            view = LayoutInflater.from(activity).inflate(R.layout.item_pub_media, null);
            viewHolder.headImage = (ImageView) view.findViewById(R.id.iv_maring_detail_head);
            viewHolder.actionButton = (Button) view.findViewById(R.id.btn_indidual_edit);
            viewHolder.levelImage = (ImageView) view.findViewById(R.id.iv_leavl);
            viewHolder.qrImage = (ImageView) view.findViewById(R.id.imageView2);
            viewHolder.ishaveImage = (ImageView) view.findViewById(R.id.img_ishave);
            viewHolder.titleText = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.sexText = (TextView) view.findViewById(R.id.tv_sex);
            viewHolder.regionText = (TextView) view.findViewById(R.id.tv_quanguo);
            viewHolder.tagLayout = (CustomFlowLayout) view.findViewById(R.id.flow_label);
            viewHolder.contentLayout = (RelativeLayout) view.findViewById(R.id.contentview);
            viewHolder.actionButton.setVisibility(View.VISIBLE);
            view.setTag(viewHolder);
        }
        viewHolder = (ViewHolder2) view.getTag();
        activity.imageLoader.display(viewHolder.headImage, activity.mediaList.get(position).getImage_url());
        activity.imageLoader.display(viewHolder.qrImage, activity.mediaList.get(position).getQr_code_url());
        // Visibility is set in both branches because a recycled row may still show the icon from
        // an earlier entry.
        if (TextUtils.isEmpty(activity.mediaList.get(position).getIshave()))
            viewHolder.ishaveImage.setVisibility(View.GONE);
        else
            viewHolder.ishaveImage.setVisibility(View.VISIBLE);
        // New listeners are created on every bind, so a recycled view acts on its current position
        // rather than the one it was first built for.
        viewHolder.headImage.setOnClickListener(new ImageClickListener(this, position));
        viewHolder.qrImage.setOnClickListener(new QrCodeClickListener(this,position));
        viewHolder.titleText.setText(activity.mediaList.get(position).getMedia_name());
        if (TextUtils.isEmpty(activity.mediaList.get(position).getGender()))
            viewHolder.sexText.setText("不限");
        else
            viewHolder.sexText.setText(DictCache.codeToGender(String.valueOf(activity.mediaList.get(position).getGender())));
        // When not empty, the region must be an integer string, or Integer.parseInt throws
        // NumberFormatException out of getView.
        if (TextUtils.isEmpty(activity.mediaList.get(position).getRegion()))
            viewHolder.regionText.setText("全国性");
        else
            viewHolder.regionText.setText(DictCache.getAreaName(Integer.parseInt(activity.mediaList.get(position).getRegion())));
        // Clearing first stops a recycled row from keeping an earlier entry's tags. Industry views
        // are added before label views.
        viewHolder.tagLayout.removeAllViews();
        String s1 = activity.mediaList.get(position).getTrade();
        if (!TextUtils.isEmpty(s1))
            DictCache.addIndustryFlowViews(s1, activity, viewHolder.tagLayout);
        String s = activity.mediaList.get(position).getLabel();
        if (!TextUtils.isEmpty(s))
            DictCache.addTagFlowViews(s, activity, viewHolder.tagLayout);

        // activity.type is parsed on every row and must be numeric. A value of 0 or 1 selects one
        // of two fixed button styles, each with its own background, text color and label. Any
        // other value changes none of them.
        int type = Integer.parseInt(activity.type);
        if (type == 0) { // 待处理
            viewHolder.actionButton.setBackgroundResource(R.drawable.huangse);
            viewHolder.actionButton.setTextColor(activity.getResources().getColor(R.color.blue_bg));
            viewHolder.actionButton.setText("待处理");
            viewHolder.actionButton.setTextSize(14);
        }
        if (type == 1) { // 已处理
            viewHolder.actionButton.setBackgroundResource(R.drawable.huibai);
            viewHolder.actionButton.setTextColor(activity.getResources().getColor(R.color.huibai));
            viewHolder.actionButton.setText("已处理");
            viewHolder.actionButton.setTextSize(14);
        }
        // 等级信息
        LevelImageHelper.setLevelImage(activity, activity.mediaList.get(position).getLevel(), viewHolder.levelImage);
        viewHolder.actionButton.setOnClickListener(new DetailClickListener(this, position));
        return view;
    }
}
