/*
 * Binds one RecMediaBean to a join-list row. It styles the join button from order_status, loads
 * the head and QR images through Glide with the adapter's rounded-corner transformation, and fills
 * in the title, gender, region, tag chips and level. New click listeners are made on each bind.
 * The join listener keeps the bound bean, and all three read the row position only when tapped and
 * route to the adapter's JoinReceActionListener.
 */
package com.syvonix.onemedia.personalcenter.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.beans.RecMediaBean;
import com.syvonix.onemedia.common.view.BindableHolder;
import com.syvonix.onemedia.common.view.CustomFlowLayout;
import com.syvonix.onemedia.utils.LevelImageHelper;
import com.syvonix.onemedia.utils.LogUtils2;
import com.pellemex.linzhilin.R;

class JoinReceViewHolder extends BindableHolder<RecMediaBean> {
    ImageView headImage;
    ImageView qrImage;
    ImageView isHaveImage;
    Button joinButton;
    ImageView levelImage;
    TextView titleText;
    TextView sexText;
    TextView regionText;
    CustomFlowLayout labelLayout;
    RelativeLayout contentView;
    /**
     * Adapter that created this holder; bind reads its context2, helper and tag, and the click
     * listeners read its listener.
     */
    final JoinReceAdapter owner;

    public JoinReceViewHolder(JoinReceAdapter owner, View view) {
        super(view);
        this.owner = owner;
        headImage = (ImageView) view.findViewById(R.id.iv_maring_detail_head);
        joinButton = (Button) view.findViewById(R.id.btn_indidual_edit);
        levelImage = (ImageView) view.findViewById(R.id.iv_leavl);
        qrImage = (ImageView) view.findViewById(R.id.imageView2);
        isHaveImage = (ImageView) view.findViewById(R.id.img_ishave);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        sexText = (TextView) view.findViewById(R.id.tv_sex);
        regionText = (TextView) view.findViewById(R.id.tv_quanguo);
        labelLayout = (CustomFlowLayout) view.findViewById(R.id.flow_label);
        contentView = (RelativeLayout) view.findViewById(R.id.contentview);
        // This is set once at creation, and bind never hides the button.
        joinButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void bind(RecMediaBean item) {

        LogUtils2.debug(owner.tag, "bindHolder");
        // The new listener captures this item, so a recycled row checks the order_status of the
        // bean bound last, not of an earlier one.
        joinButton.setOnClickListener(new JoinClickListener(this, item));
        // Only codes 0 to 5 restyle the button, and 0 is the only code JoinClickListener acts on;
        // any other code leaves the text, background and color set by the row's earlier bind or by
        // the layout.
        switch (item.getOrder_status()) {
            case 0:
                joinButton.setText("加入选购");
                joinButton.setBackgroundResource(R.drawable.huangse);
                joinButton.setTextColor(owner.context2.getResources().getColor(R.color.blue_bg));
                break;
            case 1:
                joinButton.setText("已加入选购");
                joinButton.setBackgroundResource(R.drawable.huise);
                joinButton.setTextColor(owner.context2.getResources().getColor(R.color.huise));
                break;
            case 2:
                joinButton.setText("已撤销");
                joinButton.setBackgroundResource(R.drawable.huise);
                joinButton.setTextColor(owner.context2.getResources().getColor(R.color.huise));
                break;
            case 3:
                joinButton.setText("已付款");
                joinButton.setBackgroundResource(R.drawable.huise);
                joinButton.setTextColor(owner.context2.getResources().getColor(R.color.huise));
                break;
            case 4:
                joinButton.setText("已结束");
                joinButton.setBackgroundResource(R.drawable.huibai);
                joinButton.setTextColor(owner.context2.getResources().getColor(R.color.huibai));
                break;
            case 5:
                joinButton.setText("已过期");
                joinButton.setBackgroundResource(R.drawable.hongse);
                joinButton.setTextColor(owner.context2.getResources().getColor(R.color.hongse));
                break;
        }
        // Glide loads each URL asynchronously and shows the placeholder until the image arrives,
        // with owner.helper applied as the transformation.
        com.bumptech.glide.Glide.with(owner.context2).load(item.getImage_url()).transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{owner.helper}).placeholder(R.drawable.icon_addpic_unfocused).into(headImage);
        com.bumptech.glide.Glide.with(owner.context2).load(item.getQr_code_url()).transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{owner.helper}).placeholder(R.drawable.icon_addpic_unfocused).into(qrImage);
        // The marker image is shown for any non-empty ishave value and hidden for null or empty,
        // whatever the text says.
        if (TextUtils.isEmpty(item.getIshave())) {
            isHaveImage.setVisibility(View.GONE);
        } else {
            isHaveImage.setVisibility(View.VISIBLE);
        }

        headImage.setOnClickListener(new HeadClickListener(this));
        qrImage.setOnClickListener(new QrClickListener(this));
        titleText.setText(item.getMedia_name());
        // Concatenation hands DictCache a String whatever type getGender returns; a null reference
        // becomes the text "null".
        sexText.setText(DictCache.codeToGender(item.getGender() + ""));
        // An empty region shows 全国性; any other value must parse as an int, or parseInt throws
        // NumberFormatException and the bind stops there.
        if (TextUtils.isEmpty(item.getRegion())) {
            regionText.setText("全国性");
        } else {
            regionText.setText(DictCache.getAreaName(Integer.parseInt(item.getRegion())));
        }
        // Clearing first keeps chips from an earlier item of a recycled row from piling up;
        // industry chips are then added before tag chips.
        labelLayout.removeAllViews();
        String industry = item.getTrade();
        if (!TextUtils.isEmpty(industry)) {
            DictCache.addIndustryFlowViews(industry, owner.context2, labelLayout);
        }
        String labels = item.getLabel();
        if (!TextUtils.isEmpty(labels)) {
            DictCache.addTagFlowViews(labels, owner.context2, labelLayout);
        }
        LevelImageHelper.setLevelImage(owner.context2, item.getLevel(), levelImage);

    }
}
