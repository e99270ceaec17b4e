/*
 * Binds one RecMediaBean to a preset-list row. The head and QR images load through Glide with the
 * adapter's shared transformation, and the price, title, level, chips, gender and region are
 * filled in. The remove button always reads 移除预选 with the same background. Each bind attaches new
 * head, QR and remove listeners, which read the row position at tap time and call the
 * PresetAdapter's PresetActionListener.
 */
package com.syvonix.onemedia.personalcenter.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.beans.RecMediaBean;
import com.syvonix.onemedia.common.view.BindableHolder;
import com.syvonix.onemedia.common.view.CustomFlowLayout;
import com.syvonix.onemedia.common.view.XCRoundImageViewByXfermode;
import com.syvonix.onemedia.utils.LevelImageHelper;
import com.pellemex.linzhilin.R;

class PresetViewHolder extends BindableHolder<RecMediaBean> {
    XCRoundImageViewByXfermode image;
    ImageView qrImage;
    ImageView levelImage;
    Button removeButton;
    TextView priceText;
    TextView titleText;
    TextView platformText;
    TextView sexText;
    TextView regionText;
    CustomFlowLayout labelLayout;
    /**
     * Adapter that created this holder; bind reads context3 and helper from it, and the listeners
     * read its listener.
     */
    final PresetAdapter owner;

    public PresetViewHolder(PresetAdapter owner, View view) {
        super(view);
        this.owner = owner;
        image = (XCRoundImageViewByXfermode) view.findViewById(R.id.iv_individual_head);
        qrImage = (ImageView) view.findViewById(R.id.im_qr);
        levelImage = (ImageView) view.findViewById(R.id.img_level);
        removeButton = (Button) view.findViewById(R.id.btn_indidual_detail);
        priceText = (TextView) view.findViewById(R.id.Tv_individual_level);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        platformText = (TextView) view.findViewById(R.id.tv_platom);
        sexText = (TextView) view.findViewById(R.id.tv_sex);
        regionText = (TextView) view.findViewById(R.id.tv_quanguo);
        labelLayout = (CustomFlowLayout) view.findViewById(R.id.flow_label);
    }

    @Override
    public void bind(RecMediaBean item) {

        com.bumptech.glide.Glide.with(owner.context3).load(item.getImage_url()).transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{owner.helper}).placeholder(R.drawable.icon_addpic_unfocused).into(image);
        // Both loads show the placeholder until Glide delivers the image, so a recycled row does
        // not keep its earlier item's picture on screen in the meantime.
        com.bumptech.glide.Glide.with(owner.context3).load(item.getQr_code_url()).transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{owner.helper}).placeholder(R.drawable.icon_addpic_unfocused).into(qrImage);

        // The head image reports onSecondaryImageClick and the QR image reports onItemImageClick.
        image.setOnClickListener(new PresetHeadClickListener(this));
        qrImage.setOnClickListener(new PresetQrClickListener(this));

        removeButton.setText("移除预选");
        // The price is divided by 100 before display: 12345 shows 123.45, and 1000 shows 10.0,
        // since a double's text keeps one decimal.
        double price = Double.valueOf(item.getPrice()) / 100;
        priceText.setText(price + "");
        removeButton.setBackgroundResource(R.drawable.text_white_bg_seletor);
        titleText.setText(item.getMedia_name());
        LevelImageHelper.setLevelImage(owner.context3, item.getLevel(), levelImage);
        // Clearing first stops a recycled row from keeping its earlier item's chips; industry
        // chips are added before tag chips.
        labelLayout.removeAllViews();
        String industry = item.getTrade();
        if (!TextUtils.isEmpty(industry)) {
            DictCache.addIndustryFlowViews(industry, owner.context3, labelLayout);
        }
        String labels = item.getLabel();
        if (!TextUtils.isEmpty(labels)) {
            DictCache.addTagFlowViews(labels, owner.context3, labelLayout);
        }

        String sex = item.getGender();
        // "1" shows 男, "2" shows 女, and any other non-empty value shows 不限. An empty gender clears
        // the text.
        if (!TextUtils.isEmpty(sex)) {
            if (sex.equals("1")) {
                sexText.setText("男");
            } else if (sex.equals("2")) {
                sexText.setText("女");
            } else {
                sexText.setText("不限");
            }
        } else {
            sexText.setText("");
        }
        String region = item.getRegion();
        // "1" shows 全国, and other values must parse as integers. An empty region clears the
        // text.
        if (!TextUtils.isEmpty(region)) {
            if (region.equals("1")) {
                regionText.setText("全国");
            } else {
                regionText.setText(DictCache.getAreaName(Integer.parseInt(region)));
            }
        } else {
            regionText.setText("");
        }
        removeButton.setOnClickListener(new PresetRemoveClickListener(this));

    }
}
